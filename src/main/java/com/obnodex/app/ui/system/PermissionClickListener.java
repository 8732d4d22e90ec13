/*
 * Handles the two buttons of PermissionDeniedActivity by kind: kind 0 tries to open the app's
 * system details page and then closes the screen, and every other kind only closes it.
 */
package com.obnodex.app.ui.system;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/** PermissionDeniedActivity's buttons: 0 opens the app's system settings, 1 closes the screen. */
public final class PermissionClickListener implements View.OnClickListener {
    public final PermissionDeniedActivity activity;
    public final int kind;

    public PermissionClickListener(PermissionDeniedActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            // Uri.fromParts builds the package URI that the application details screen uses to
            // select this app.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", this.activity.getPackageName(), null));
            try {
                this.activity.startActivity(intent);
            } catch (Exception ignored) {
                // No settings screen to open: the explanation stays.
                return;
            }
        }
        this.activity.finish();
    }
}
