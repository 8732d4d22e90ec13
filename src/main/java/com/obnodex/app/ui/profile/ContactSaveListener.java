/*
 * Handles the save button of the contact-email dialog: it trims the typed text and starts a
 * SaveEmailBlock coroutine in the profile screen's lifecycle scope, which checks the address and
 * sends it to the server.
 */
package com.obnodex.app.ui.profile;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Save in the contact-email dialog: sends the typed email to the server.
 */
public final class ContactSaveListener implements DialogInterface.OnClickListener {
    public final EditProfileActivity activity;
    public final EditText input;

    public ContactSaveListener(EditProfileActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null Editable becomes an empty string, which SaveEmailBlock rejects as an invalid
        // email instead of failing here.
        String email = input.getText() == null ? "" : input.getText().toString().trim();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveEmailBlock(activity, email, null));
    }
}
