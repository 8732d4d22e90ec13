/*
 * Routes the notification screen's clicks by mode: mode 1 reads both switches and saves them
 * through a SavePushBlock coroutine in the lifecycle scope, and any other mode opens Android's
 * battery-optimisation screens.
 */
package com.obnodex.app.ui.profile;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Clicks of the notification settings screen: 1 saves the push choices; 2 asks Android to stop
 * restricting the app's battery use (the status is read again in onResume).
 */
public final class NotificationsClickListener implements View.OnClickListener {
    public final NotificationsActivity activity;
    public final int mode;

    public NotificationsClickListener(NotificationsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 1) {
            // The switch values are read at click time, so toggles made while the request is
            // running are not part of this save.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SavePushBlock(activity,
                            activity.binding.swPushResults.isChecked(), activity.binding.swPushOffers.isChecked(), null));
            return;
        }
        // The per-app exemption request is tried first; if starting it throws, for example because
        // no activity handles it, the general battery-optimisation list opens instead.
        try {
            activity.startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                    Uri.parse("package:" + activity.getPackageName())));
        } catch (Exception e) {
            activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        }
    }
}
