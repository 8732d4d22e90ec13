package com.obnodex.app.ui.profile;

import android.content.DialogInterface;
import android.widget.EditText;

import com.bumptech.glide.d_2;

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
        String email = input.getText() == null ? "" : input.getText().toString().trim();
        d_2.P(d_2.J(activity), null, new SaveEmailBlock(activity, email, null), 3);
    }
}
