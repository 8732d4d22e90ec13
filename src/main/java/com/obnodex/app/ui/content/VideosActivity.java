/*
 * Shows a video list with skeleton, empty and error states, swipe-to-refresh and a retry action.
 * onCreate creates the request guard, wires the views and calls loadVideos, which starts
 * VideosLoadTask in the lifecycle scope. showState switches which of the list, skeleton, empty and
 * error views is visible, reading the same binding onCreate sets.
 */
package com.obnodex.app.ui.content;

import guard.PendingRequestGuard;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import refresh.RefreshListener;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

import com.obnodex.app.databinding.ActivityVideosBinding;

import base.OtpHost;

import app.auth.login.ActionClickListener;

import screens.VideosLoadTask;
import screens.VideosRetryCallback;

import utils.ContentState;
import state.StateViewBinder;

public final class VideosActivity extends OtpHost {
    public ActivityVideosBinding binding;
    /**
     * Created in onCreate from this activity and its lifecycle scope; null before that.
     */
    public PendingRequestGuard requestGuard;

    /**
     * Each call launches a separate VideosLoadTask in the lifecycle scope, so every such task is
     * cancelled with the activity.
     */
    public final void loadVideos() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideosLoadTask(this, null));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityVideosBinding inflate = ActivityVideosBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        // Created before any load starts, so it exists when loadVideos first runs.
        this.requestGuard = new PendingRequestGuard(this, LifecycleOwnerKt.getLifecycleScope(this));
        ActivityVideosBinding activityVideosBinding = this.binding;
        if (activityVideosBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityVideosBinding.btnBack.setOnClickListener(new ActionClickListener(this, 9));
        ActivityVideosBinding activityVideosBinding2 = this.binding;
        if (activityVideosBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityVideosBinding2.rvList.setLayoutManager(new LinearLayoutManager(activityVideosBinding2.rvList.getContext()));
        ActivityVideosBinding activityVideosBinding3 = this.binding;
        if (activityVideosBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityVideosBinding3.swipeRefresh.setOnRefreshListener(new RefreshListener(this, 13));
        ActivityVideosBinding activityVideosBinding4 = this.binding;
        if (activityVideosBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout root = activityVideosBinding4.stateError.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The error view is bound with two null arguments and a retry callback built with this
        // activity and the index 3.
        StateViewBinder.bindStateView(root, null, null, new VideosRetryCallback(this, 3));
        // Called last so the list, refresh listener and retry callback are ready before the first
        // load.
        loadVideos();
    }

    // Shows only the view that matches the given state.
    public static final void showState(VideosActivity videosActivity, ContentState contentState) {
        // Static and given the activity explicitly; it throws if called before onCreate assigns
        // binding. For example, ERROR leaves only stateError visible and SKELETON only
        // stateSkeleton.
        ActivityVideosBinding activityVideosBinding = videosActivity.binding;
        if (activityVideosBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // It drops to View.GONE below unless the state is ERROR.
        int errorVisibility = View.VISIBLE;
        // Each view compares against one state, so for CONTENT, SKELETON, EMPTY or ERROR exactly
        // one of the four views is visible; any other ContentState value hides all four.
        activityVideosBinding.rvList.setVisibility(contentState == ContentState.CONTENT ? View.VISIBLE : View.GONE);
        ActivityVideosBinding activityVideosBinding2 = videosActivity.binding;
        if (activityVideosBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityVideosBinding2.stateSkeleton.getRoot().setVisibility(contentState == ContentState.SKELETON ? View.VISIBLE : View.GONE);
        ActivityVideosBinding activityVideosBinding3 = videosActivity.binding;
        if (activityVideosBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityVideosBinding3.stateEmpty.getRoot().setVisibility(contentState == ContentState.EMPTY ? View.VISIBLE : View.GONE);
        ActivityVideosBinding activityVideosBinding4 = videosActivity.binding;
        if (activityVideosBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (contentState != ContentState.ERROR) {
            errorVisibility = View.GONE;
        }
        activityVideosBinding4.stateError.getRoot().setVisibility(errorVisibility);
        ActivityVideosBinding activityVideosBinding5 = videosActivity.binding;
        if (activityVideosBinding5 != null) {
            // tvEmpty is hidden in every state, separately from the stateEmpty view that EMPTY
            // shows.
            activityVideosBinding5.tvEmpty.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
