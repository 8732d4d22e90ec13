/*
 * Shows a maintenance screen and runs MaintenanceCoroutine in the lifecycle scope, keeping its Job
 * in loadJob so onDestroy can cancel it. Back moves the task to the background, so the user cannot
 * navigate past this screen.
 */
package com.obnodex.app.ui.maintenance;

import android.os.Bundle;

import base.OtpHost;

import com.obnodex.app.databinding.ActivityMaintenanceBinding;

import maintenance.MaintenanceCoroutine;

import kotlinx.coroutines.Job;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        ActivityMaintenanceBinding binding = ActivityMaintenanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // restart the maintenance job
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        this.loadJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaintenanceCoroutine(this, null));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Explicit cancel on top of the lifecycle scope's own cancellation when the activity is
        // destroyed.
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
    }
}
