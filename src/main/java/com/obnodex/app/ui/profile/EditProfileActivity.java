package com.obnodex.app.ui.profile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.d_2;
import com.obnodex.app.data.prefs.AppPrefs;
import com.obnodex.app.databinding.ActivityEditProfileBinding;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import base.BaseActivity;

import kotlin.text.StringsKt;
import l6.StringExt;


import app.core.AppContainer;

public final class EditProfileActivity extends BaseActivity {

    public ActivityEditProfileBinding b;

    @Override public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityEditProfileBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        b.btnBack.setOnClickListener(v -> finish());
        b.btnDone.setOnClickListener(v -> finish());
        b.btnContact.setOnClickListener(new EditProfileClickListener(this, 2));

        AppPrefs prefs = AppContainer.getInstance().getPrefs();
        String name = prefs.getUserName();
        // Null or blank names become "User", so updateNameViews always gets a non-empty string.
        name = name == null || StringExt.isBlank(name) ? "User" : name;
        updateNameViews(name);
        String mob = prefs.getUserMobile();
        // A null or blank mobile number shows a dash placeholder.
        b.tvMobile.setText(mob == null || StringExt.isBlank(mob) ? "—" : mob);

        // Cached values from prefs are shown before LoadProfileBlock is started, so the screen is
        // already filled when it runs.
        d_2.P(d_2.J(this), null, new LoadProfileBlock(this, null), 3);
    }

    public final void updateNameViews(@NonNull String name) {
        b.tvName.setText(name);
        b.tvNameHeader.setText(name);
        // The avatar is the upper-cased first character, or 'U' when there is none. For example,
        // "ravi" shows "R".
        b.tvAvatar.setText(String.valueOf(StringsKt.firstOrNull(name) != null ? Character.toUpperCase(StringsKt.firstOrNull(name)) : 'U'));
    }

    /**
     * Builds the contact-email dialog with Save, Contact Support and Cancel buttons.
     */
    public static final void showContactDialog(@NonNull EditProfileActivity a, @NonNull String current) {
        EditText et = new EditText(a);
        // The "Not provided" placeholder, in any letter case, opens as an empty field so it is not
        // saved back as an address.
        et.setText(StringExt.equalsIgnoreCase(current, "Not provided") ? "" : current);
        et.setHint("email@example.com");
        et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        et.setPadding(48, 32, 48, 32);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(a);
        builder.setTitle("Contact Email");
        builder.setView(et);
        builder.setPositiveButton("Save", new ContactSaveListener(a, et));
        ContactSupportListener supportListener = new ContactSupportListener(a, 0);
        // Neutral button is set directly on the dialog params
        builder.setNeutralButton("Contact Support", supportListener);
        builder.setNegativeButton("Cancel", null);
        AlertDialog dialog = builder.create();
        dialog.show();

        // Colors are applied only after show(). Each button is null-checked in case the dialog has
        // none for that slot.
        TextView pos = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (pos != null) pos.setTextColor(0xFFC27580);
        TextView neg = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (neg != null) neg.setTextColor(0xFF6B7280);
        TextView neu = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        if (neu != null) neu.setTextColor(0xFFC27580);
    }

}
