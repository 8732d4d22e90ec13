package com.obnodex.app.ui.system;

import android.os.Bundle;
import android.widget.Toast;

import b5.f_2;

import com.bumptech.glide.d_2;
import com.obnodex.app.data.model.AppUpdatePayload;
import com.obnodex.app.databinding.ActivityAppUpdateBinding;

import base.OtpHost;

public final class AppUpdateActivity extends OtpHost {
    public static final int DEFAULT_VALUE = 0;
    public ActivityAppUpdateBinding binding;
    public AppUpdatePayload updatePayload;

    /**
     * The check runs in the activity's lifecycle scope. The flag decides the "Checking" toast and
     * is also passed to the task.
     */
    public final void checkForUpdates(boolean showToast) {
        if (showToast) {
            Toast.makeText(this, "Checking for updates...", 0).show();
        }
        d_2.P(d_2.J(this), null, new UpdateCheckTask(this, showToast, null), 3);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAppUpdateBinding inflatedBinding = ActivityAppUpdateBinding.inflate(getLayoutInflater());
        f_2.k(inflatedBinding, "inflate(...)");
        ActivityAppUpdateBinding activityAppUpdateBinding = inflatedBinding;
        this.binding = activityAppUpdateBinding;

        setContentView(activityAppUpdateBinding.getRoot());

        activityAppUpdateBinding.btnBack.setOnClickListener(new UpdateClickListener(this, 0));
        // The version text is hard-coded here and on the splash screen, so both must be changed
        // together.
        activityAppUpdateBinding.tvCurrentVersion.setText("Installed Version: v1.0.5 (Build 5)");
        activityAppUpdateBinding.btnCheckAgain.setOnClickListener(new UpdateClickListener(this, 1));
        activityAppUpdateBinding.btnDownloadUpdateNow.setOnClickListener(new UpdateClickListener(this, 2));
        // The first check on open is silent, so opening the screen shows no toast.
        checkForUpdates(false);
    }
}
