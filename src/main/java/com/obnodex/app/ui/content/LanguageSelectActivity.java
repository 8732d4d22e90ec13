/*
 * Shows four language rows (en, hi, mr, te), each filled with a code, a title and a native name,
 * and marks the one matching the saved app language. onCreate reads and normalizes the stored
 * language into selectedLanguage, binds every row through bindLanguageRow, then calls
 * refreshSelection, which restyles each row through applyRowState. binding and selectedLanguage
 * are the shared state, and both are set in onCreate before any row is styled.
 */
package com.obnodex.app.ui.content;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import com.obnodex.app.R;
import com.obnodex.app.databinding.ActivityLanguageSelectBinding;
import com.obnodex.app.databinding.ItemLanguageRowBinding;

import app.listeners.DispatchClickListener;

import base.OtpHost;

import app.auth.login.ActionClickListener;

import java.util.Locale;

import utils.AppLanguage;

import app.core.AppContainer;

public final class LanguageSelectActivity extends OtpHost {
    /**
     * Null until onCreate assigns it; every later read checks it and throws Kotlin's
     * uninitialized-property exception instead of a plain NullPointerException.
     */
    public ActivityLanguageSelectBinding binding;
    /**
     * The "en" default is overwritten in onCreate before the first refreshSelection call; if it
     * ever holds a code that matches no row, no row shows the check mark.
     */
    public String selectedLanguage = "en";

    /**
     * Fills one row with its static text and base colours and attaches a click listener that
     * receives this activity and the row's code, e.g. "mr" for the Marathi row. It never sets the
     * check text, so the selected state comes only from refreshSelection, which onCreate runs
     * after all rows are bound.
     */
    public final void bindLanguageRow(ItemLanguageRowBinding row, String code, String title, String nativeName) {
        // Locale.ROOT keeps the result independent of the device locale, so "hi" always becomes
        // "HI" instead of following locale-specific case rules.
        String upperCase = code.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        row.tvCode.setText(upperCase);
        row.tvTitle.setText(title);
        row.tvNative.setText(nativeName);
        row.tvTitle.setTextColor(-15658735);
        row.tvNative.setTextColor(-9079435);
        row.tvCode.setTextColor(-280525);
        row.tvCheck.setTextColor(-280525);
        row.getRoot().setOnClickListener(new DispatchClickListener(3, this, code));
    }

    /**
     * Restyles all four rows from selectedLanguage, passing true only to the row whose code equals
     * it exactly. With "mr", rowMr gets the check and the others are cleared; with a value outside
     * the four codes, all four are cleared. It throws if run before onCreate sets binding.
     */
    public final void refreshSelection() {
        ActivityLanguageSelectBinding activityLanguageSelectBinding = this.binding;
        if (activityLanguageSelectBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Rows and codes are paired by hand, so adding a language needs a matching lookup and
        // applyRowState call here as well as a bindLanguageRow call in onCreate.
        ItemLanguageRowBinding itemLanguageRowBinding = activityLanguageSelectBinding.rowEn;
        Intrinsics.checkNotNullExpressionValue(itemLanguageRowBinding, "rowEn");
        applyRowState(itemLanguageRowBinding, Intrinsics.areEqual(this.selectedLanguage, "en"));
        ActivityLanguageSelectBinding activityLanguageSelectBinding2 = this.binding;
        if (activityLanguageSelectBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ItemLanguageRowBinding itemLanguageRowBinding2 = activityLanguageSelectBinding2.rowHi;
        Intrinsics.checkNotNullExpressionValue(itemLanguageRowBinding2, "rowHi");
        applyRowState(itemLanguageRowBinding2, Intrinsics.areEqual(this.selectedLanguage, "hi"));
        ActivityLanguageSelectBinding activityLanguageSelectBinding3 = this.binding;
        if (activityLanguageSelectBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ItemLanguageRowBinding itemLanguageRowBinding3 = activityLanguageSelectBinding3.rowMr;
        Intrinsics.checkNotNullExpressionValue(itemLanguageRowBinding3, "rowMr");
        applyRowState(itemLanguageRowBinding3, Intrinsics.areEqual(this.selectedLanguage, "mr"));
        ActivityLanguageSelectBinding activityLanguageSelectBinding4 = this.binding;
        if (activityLanguageSelectBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ItemLanguageRowBinding itemLanguageRowBinding4 = activityLanguageSelectBinding4.rowTe;
        Intrinsics.checkNotNullExpressionValue(itemLanguageRowBinding4, "rowTe");
        applyRowState(itemLanguageRowBinding4, Intrinsics.areEqual(this.selectedLanguage, "te"));
    }

    // Highlights a row when its language is the selected one.
    public static void applyRowState(ItemLanguageRowBinding row, boolean selected) {
        // The mark is set when selected and cleared otherwise, so repeated calls with changing
        // flags leave no stale check.
        row.tvCheck.setText(selected ? "✓" : "");
        row.getRoot().setAlpha(1.0f);
        row.getRoot().setBackgroundResource(selected ? R.drawable.bg_lang_row_selected : R.drawable.bg_auth_card);
        // The unselected colours equal those bindLanguageRow sets, so deselecting restores the
        // original look; selected text takes the same colour as the code and the check.
        row.tvTitle.setTextColor(selected ? -280525 : -15658735);
        row.tvNative.setTextColor(selected ? -280525 : -9079435);
        row.tvCode.setTextColor(-280525);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLanguageSelectBinding inflate = ActivityLanguageSelectBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        // Read before the rows are bound so the first refreshSelection reflects the saved
        // preference; the normalized value is what gets compared to the row codes.
        this.selectedLanguage = AppLanguage.normalize(AppContainer.get().getPrefs().getAppLanguage());
        ActivityLanguageSelectBinding activityLanguageSelectBinding2 = this.binding;
        if (activityLanguageSelectBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ItemLanguageRowBinding itemLanguageRowBinding = activityLanguageSelectBinding2.rowEn;
        Intrinsics.checkNotNullExpressionValue(itemLanguageRowBinding, "rowEn");
        String titleEn = getString(R.string.lang_english);
        Intrinsics.checkNotNullExpressionValue(titleEn, "getString(...)");
        String nativeEn = getString(R.string.lang_english_native);
        Intrinsics.checkNotNullExpressionValue(nativeEn, "getString(...)");
        bindLanguageRow(itemLanguageRowBinding, "en", titleEn, nativeEn);
        ActivityLanguageSelectBinding activityLanguageSelectBinding3 = this.binding;
        if (activityLanguageSelectBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ItemLanguageRowBinding itemLanguageRowBinding2 = activityLanguageSelectBinding3.rowHi;
        Intrinsics.checkNotNullExpressionValue(itemLanguageRowBinding2, "rowHi");
        String titleHi = getString(R.string.lang_hindi);
        Intrinsics.checkNotNullExpressionValue(titleHi, "getString(...)");
        String nativeHi = getString(R.string.lang_hindi_native);
        Intrinsics.checkNotNullExpressionValue(nativeHi, "getString(...)");
        bindLanguageRow(itemLanguageRowBinding2, "hi", titleHi, nativeHi);
        ActivityLanguageSelectBinding activityLanguageSelectBinding4 = this.binding;
        if (activityLanguageSelectBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ItemLanguageRowBinding itemLanguageRowBinding3 = activityLanguageSelectBinding4.rowMr;
        Intrinsics.checkNotNullExpressionValue(itemLanguageRowBinding3, "rowMr");
        String titleMr = getString(R.string.lang_marathi);
        Intrinsics.checkNotNullExpressionValue(titleMr, "getString(...)");
        String nativeMr = getString(R.string.lang_marathi_native);
        Intrinsics.checkNotNullExpressionValue(nativeMr, "getString(...)");
        bindLanguageRow(itemLanguageRowBinding3, "mr", titleMr, nativeMr);
        ActivityLanguageSelectBinding activityLanguageSelectBinding5 = this.binding;
        if (activityLanguageSelectBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ItemLanguageRowBinding itemLanguageRowBinding4 = activityLanguageSelectBinding5.rowTe;
        Intrinsics.checkNotNullExpressionValue(itemLanguageRowBinding4, "rowTe");
        String titleTe = getString(R.string.lang_telugu);
        Intrinsics.checkNotNullExpressionValue(titleTe, "getString(...)");
        String nativeTe = getString(R.string.lang_telugu_native);
        Intrinsics.checkNotNullExpressionValue(nativeTe, "getString(...)");
        bindLanguageRow(itemLanguageRowBinding4, "te", titleTe, nativeTe);
        // Runs after all four rows are bound, so the selection styling overrides the base colours
        // bindLanguageRow applied.
        refreshSelection();
        ActivityLanguageSelectBinding activityLanguageSelectBinding7 = this.binding;
        if (activityLanguageSelectBinding7 != null) {
            // The continue listener is attached last, after the initial selection is shown; it
            // receives this activity and the index 7.
            activityLanguageSelectBinding7.btnContinue.setOnClickListener(new ActionClickListener(this, 7));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
