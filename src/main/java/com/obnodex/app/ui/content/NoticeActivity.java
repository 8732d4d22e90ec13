/*
 * Shows notices under a dark status bar, wires back, refresh, swipe-to-refresh and contact-support
 * controls, and keeps the list current through three coroutine tasks. onCreate starts an observer
 * that runs while the screen is started, then a first load with the skeleton shown; onResume and
 * onPause start and cancel a refresh job held in refreshJob. Every task runs in the lifecycle
 * scope, so all end when the activity is destroyed.
 */
package com.obnodex.app.ui.content;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;

import androidx.lifecycle.LifecycleCoroutineScope;
import kotlinx.coroutines.Job;

import refresh.RefreshListener;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

import com.obnodex.app.databinding.ActivityNoticeBinding;

import androidx.core.view.WindowInsetsControllerCompat;

import base.BaseActivity;

import app.ui.adapter.NoticeClickListener;
import screens.NoticeLoadTask;
import screens.NoticeObserveTask;
import screens.NoticeRefreshTask;

public final class NoticeActivity extends BaseActivity {
    public ActivityNoticeBinding binding;
    /**
     * Holds at most one refresh job: any existing job is cancelled and cleared before a new one is
     * launched, and again on every pause.
     */
    public Job refreshJob;
    public String supportPhone = "+910000000000";

    /**
     * Launches a load in the lifecycle scope without waiting; the flag is handed to
     * NoticeLoadTask, and onCreate passes true for the first load.
     */
    public final void fetchNotices(boolean showSkeleton) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NoticeLoadTask(showSkeleton, this, null));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNoticeBinding inflate = ActivityNoticeBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));
        // Picks the insets controller for the running API level and turns off light status bar icons.
        Window window = getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);
        ActivityNoticeBinding activityNoticeBinding = this.binding;
        if (activityNoticeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityNoticeBinding.btnBack.setOnClickListener(new NoticeClickListener(this, 0));
        ActivityNoticeBinding activityNoticeBinding2 = this.binding;
        if (activityNoticeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityNoticeBinding2.btnRefresh.setOnClickListener(new NoticeClickListener(this, 1));
        ActivityNoticeBinding activityNoticeBinding3 = this.binding;
        if (activityNoticeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityNoticeBinding3.swipeRefresh.setOnRefreshListener(new RefreshListener(this, 11));
        ActivityNoticeBinding activityNoticeBinding4 = this.binding;
        if (activityNoticeBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityNoticeBinding4.btnContactSupport.setOnClickListener(new NoticeClickListener(this, 2));
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        NoticeObserveTask observeTask = new NoticeObserveTask(this, null);
        // launchWhenStarted runs the observer only while the activity is at least started and
        // suspends it when the lifecycle drops below that.
        scope.launchWhenStarted(observeTask);
        // The first load comes after all listeners and the observer are set up.
        fetchNotices(true);
    }

    @Override
    public final void onPause() {
        super.onPause();
        Job job = this.refreshJob;
        if (job != null) {
            // Cancelled without a cause; the field is then cleared so the next onResume finds no
            // job to cancel.
            job.cancel(null);
        }
        this.refreshJob = null;
    }

    // The periodic refresh only runs while the screen is in the foreground.
    @Override
    public final void onResume() {
        super.onResume();
        Job job = this.refreshJob;
        if (job != null) {
            job.cancel(null);
        }
        this.refreshJob = null;
        // The old job is cancelled first so a resume that follows no pause cannot leave two
        // refresh jobs running.
        this.refreshJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NoticeRefreshTask(this, null));
    }
}
