/*
 * Handles the support button of the contact-email dialog by starting SupportChatActivity from the
 * profile screen; the dialog button's index is not consulted.
 */
package com.obnodex.app.ui.profile;

import android.content.DialogInterface;
import android.content.Intent;

import com.obnodex.app.ui.support.SupportChatActivity;

/**
 * "Contact Support" in the contact-email dialog: opens the support chat.
 */
public final class ContactSupportListener implements DialogInterface.OnClickListener {
    public final EditProfileActivity activity;
    public final int mode;

    public ContactSupportListener(EditProfileActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(activity, SupportChatActivity.class));
    }
}
