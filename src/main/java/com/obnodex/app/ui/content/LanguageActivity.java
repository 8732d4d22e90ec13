/*
 * Language picker with four fixed rows: en, hi, mr and te. onCreate normalizes the stored language
 * into languageCode, binds each row's code, labels and a click listener carrying that code, then
 * styles the rows. refreshSelection restyles all four rows from languageCode, so it has to run
 * again whenever languageCode changes.
 */
package com.obnodex.app.ui.content;

import app.auth.login.ActionClickListener;

import android.os.Bundle;
import android.widget.TextView;

import base.BaseActivity;

import com.obnodex.app.R;
import com.obnodex.app.databinding.ActivityLanguageBinding;
import com.obnodex.app.databinding.ItemLanguageRowLightBinding;

import app.core.AppContainer;

import app.listeners.DispatchClickListener;

import java.util.Locale;

import utils.AppLanguage;

public final class LanguageActivity extends BaseActivity {
    public ActivityLanguageBinding binding;
    public String languageCode = "en";

    public LanguageActivity() {
        super();
    }

    /**
     * Colors and the check mark depend only on selected. The code and check text colors are the
     * same in both states.
     */
    public static void styleRow(ItemLanguageRowLightBinding tile, boolean selected) {
        tile.tvCheck.setText(selected ? "\u2713" : "");
        tile.getRoot().setBackgroundResource(selected ? R.drawable.bg_lang_row_selected : R.drawable.bg_auth_card);
        tile.tvTitle.setTextColor(selected ? -280525 : -15658735);
        tile.tvNative.setTextColor(selected ? -280525 : -9079435);
        tile.tvCode.setTextColor(-280525);
        tile.tvCheck.setTextColor(-280525);
    }

    /**
     * The code is displayed upper-cased with Locale.ROOT, so "te" shows as "TE". The listener
     * receives the lowercase code unchanged.
     */
    public final void bindRow(ItemLanguageRowLightBinding tile, String code, int titleRes, int nativeRes) {
        TextView tvCode = tile.tvCode;
        String upperCode = code.toUpperCase(Locale.ROOT);
        tvCode.setText(upperCode);
        tile.tvTitle.setText(titleRes);
        tile.tvNative.setText(nativeRes);
        tile.getRoot().setOnClickListener(new DispatchClickListener(2, this, code));
    }

    /**
     * Exactly one row is styled as selected when languageCode equals one of the four codes. If it
     * matches none of them, every row is drawn unselected.
     */
    public final void refreshSelection() {
        styleRow(binding.rowEn, "en".equals(languageCode));
        styleRow(binding.rowHi, "hi".equals(languageCode));
        styleRow(binding.rowMr, "mr".equals(languageCode));
        styleRow(binding.rowTe, "te".equals(languageCode));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLanguageBinding binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        this.binding = binding;
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(new ActionClickListener(this, 6));
        // This normalized value is what refreshSelection compares against the lowercase row codes.
        languageCode = AppLanguage.normalize(AppContainer.get().getPrefs().getAppLanguage());
        bindRow(binding.rowEn, "en", R.string.lang_english, R.string.lang_english_native);
        bindRow(binding.rowHi, "hi", R.string.lang_hindi, R.string.lang_hindi_native);
        bindRow(binding.rowMr, "mr", R.string.lang_marathi, R.string.lang_marathi_native);
        bindRow(binding.rowTe, "te", R.string.lang_telugu, R.string.lang_telugu_native);
        // Initial styling runs after all four rows are bound.
        refreshSelection();
    }
}
