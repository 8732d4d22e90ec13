/*
 * Dispatches AppUpdateActivity's button clicks by kind; the download path reads the payload that
 * UpdateCheckTask stored in updatePayload and passes its URL and version name to ApkDownloader.
 */
package com.obnodex.app.ui.system;

import android.view.View;
import android.widget.Toast;

import com.obnodex.app.data.model.AppUpdatePayload;

/** AppUpdateActivity's buttons: 0 back, 1 check again (with a toast), 2 download the update. */
public final class UpdateClickListener implements View.OnClickListener {
    public final AppUpdateActivity activity;
    public final int kind;

    public UpdateClickListener(AppUpdateActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                this.activity.checkForUpdates(true);
                return;
            // Every kind other than 0 and 1 is the download.
            default: {
                AppUpdatePayload update = this.activity.updatePayload;
                // updatePayload stays null until a check finds a newer version, so a download tap
                // before that only reports the latest version.
                if (update == null) {
                    Toast.makeText(this.activity, "You are on the latest version", Toast.LENGTH_SHORT).show();
                    return;
                }
                String apkUrl = update.getApkUrl();
                if (apkUrl == null || apkUrl.trim().isEmpty()) {
                    Toast.makeText(this.activity, "Invalid update URL", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A missing version name becomes "update", which ApkDownloader puts in the
                // notification title and in the file name update-update.apk.
                String versionName = update.getLatestVersionName();
                ApkDownloader.download(this.activity, apkUrl, versionName == null ? "update" : versionName);
                return;
            }
        }
    }
}
