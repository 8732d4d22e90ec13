package com.obnodex.app.ui.maintenance;

import android.os.Bundle;

import base.OtpHost;

import com.bumptech.glide.d_2;
import com.obnodex.app.databinding.ActivityMaintenanceBinding;

import maintenance.MaintenanceCoroutine;

import kotlinx.coroutines.Job;

/**
 * Screen shown during maintenance. It holds a single job handle that is cancelled before being
 * replaced.
 */
public final class MaintenanceActivity extends OtpHost {
    public Job loadJob;

    // back sends the app to the background instead of leaving this screen
    @Override
    public final void onBackPressed() {
        moveTaskToBack(true);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityMaintenanceBinding activityMaintenanceBindingInflate = ActivityMaintenanceBinding.inflate(getLayoutInflater());
        setContentView(activityMaintenanceBindingInflate.getRoot());
        // restart the maintenance job
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        // The handle is kept so onDestroy can cancel the job.
        this.loadJob = d_2.P(d_2.J(this), null, new MaintenanceCoroutine(this, null), 3);
    }

    @Override
    public final void onDestroy() {
        // Cancelling here stops the job from running after the screen is gone.
        super.onDestroy();
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
    }
}
