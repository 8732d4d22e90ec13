/*
 * Profile edit screen that fills the name and mobile views from stored preferences right away,
 * then starts LoadProfileBlock in the lifecycle scope. updateNameViews keeps the name, the header
 * and the avatar letter in step. The static showContactDialog builds an email dialog whose save
 * and support buttons are handled by ContactSaveListener and ContactSupportListener. Done and back
 * both just close the screen.
 */
package com.obnodex.app.ui.profile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnodex.app.data.prefs.AppPrefs;
import com.obnodex.app.databinding.ActivityEditProfileBinding;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import base.BaseActivity;

import kotlin.text.StringsKt;


import app.core.AppContainer;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EditProfileActivity extends BaseActivity {

    public ActivityEditProfileBinding binding;

    @Override public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnDone.setOnClickListener(v -> finish());
        binding.btnContact.setOnClickListener(new EditProfileClickListener(this, 2));

        AppPrefs prefs = AppContainer.getInstance().getPrefs();
        String name = prefs.getUserName();
        // A null or blank stored name shows as "User", which also gives the avatar the letter U.
        name = name == null || StringsKt.isBlank(name) ? "User" : name;
        updateNameViews(name);
        String mobile = prefs.getUserMobile();
        // A blank or missing mobile number shows a dash instead of an empty row.
        binding.tvMobile.setText(mobile == null || StringsKt.isBlank(mobile) ? "—" : mobile);

        // Runs in the activity's lifecycle scope, so the coroutine is cancelled when the activity
        // is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadProfileBlock(this, null));
    }

    public final void updateNameViews(@NonNull String name) {
        binding.tvName.setText(name);
        binding.tvNameHeader.setText(name);
        // The avatar shows the uppercased first character, so "ravi" gives "R"; an empty name
        // falls back to 'U'.
        binding.tvAvatar.setText(String.valueOf(StringsKt.firstOrNull(name) != null ? Character.toUpperCase(StringsKt.firstOrNull(name)) : 'U'));
    }

    public static final void showContactDialog(@NonNull EditProfileActivity activity, @NonNull String current) {
        EditText emailField = new EditText(activity);
        // The placeholder "Not provided", in any case, opens as an empty field, so the user starts
        // from blank rather than editing the placeholder.
        emailField.setText(StringsKt.equals(current, "Not provided", true) ? "" : current);
        emailField.setHint("email@example.com");
        emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailField.setPadding(48, 32, 48, 32);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setTitle("Contact Email");
        builder.setView(emailField);
        builder.setPositiveButton("Save", new ContactSaveListener(activity, emailField));
        ContactSupportListener supportListener = new ContactSupportListener(activity, 0);
        // Neutral button is set directly on the dialog params
        builder.setNeutralButton("Contact Support", supportListener);
        builder.setNegativeButton("Cancel", null);
        AlertDialog dialog = builder.create();
        dialog.show();

        // The buttons are read only after show(), because they do not exist before the dialog is
        // shown; the null checks cover any button that is absent.
        TextView pos = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (pos != null) pos.setTextColor(0xFFC27580);
        TextView neg = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (neg != null) neg.setTextColor(0xFF6B7280);
        TextView neu = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        if (neu != null) neu.setTextColor(0xFFC27580);
    }

}
