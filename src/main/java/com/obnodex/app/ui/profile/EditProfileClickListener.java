package com.obnodex.app.ui.profile;

import android.view.View;

/**
 * Clicks of the profile screen; mode 2 (the contact row) opens the email dialog with the email
 * shown on the screen.
 */
public final class EditProfileClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;
    public final int mode;

    public EditProfileClickListener(EditProfileActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        CharSequence email = activity.binding.tvEmail.getText();
        EditProfileActivity.showContactDialog(activity, email == null ? "" : email.toString());
    }
}
