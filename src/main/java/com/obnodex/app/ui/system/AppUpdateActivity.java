/*
 * Shows the installed version and checks for app updates in a lifecycle-scoped coroutine. It wires
 * three buttons to one shared listener class and runs a silent check on creation. Both binding and
 * updatePayload are public fields, and the task and listeners are given this activity.
 */
package com.obnodex.app.ui.system;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.obnodex.app.data.model.AppUpdatePayload;
import com.obnodex.app.databinding.ActivityAppUpdateBinding;

import base.OtpHost;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AppUpdateActivity extends OtpHost {
    public ActivityAppUpdateBinding binding;
    public AppUpdatePayload updatePayload;

    /**
     * showToast controls both the "Checking" toast and the flag passed to UpdateCheckTask, so a
     * check started from code can stay quiet. The coroutine is cancelled when the activity is
     * destroyed.
     */
    public final void checkForUpdates(boolean showToast) {
        if (showToast) {
            Toast.makeText(this, "Checking for updates...", Toast.LENGTH_SHORT).show();
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateCheckTask(this, showToast, null));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAppUpdateBinding inflatedBinding = ActivityAppUpdateBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        // The binding is stored before the listeners and the first check are set up, since both
        // receive this activity.
        this.binding = inflatedBinding;

        setContentView(inflatedBinding.getRoot());

        // All three buttons use UpdateClickListener, told apart only by the int index 0, 1 or 2.
        inflatedBinding.btnBack.setOnClickListener(new UpdateClickListener(this, 0));
        inflatedBinding.tvCurrentVersion.setText("Installed Version: v1.0.5 (Build 5)");
        inflatedBinding.btnCheckAgain.setOnClickListener(new UpdateClickListener(this, 1));
        inflatedBinding.btnDownloadUpdateNow.setOnClickListener(new UpdateClickListener(this, 2));
        // The automatic check on open passes false, so it shows no toast.
        checkForUpdates(false);
    }
}
