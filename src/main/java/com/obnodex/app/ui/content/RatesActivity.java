/*
 * Builds the game rates screen on the shared list layout: it sets the title, hides the subtitle,
 * wires the back button and swipe-to-refresh, configures the list's layout manager and padding,
 * and starts RatesLoadTask once in the lifecycle scope. All of this happens in onCreate, with the
 * binding assigned before any view is touched.
 */
package com.obnodex.app.ui.content;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import refresh.RefreshListener;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

import com.obnodex.app.R;
import com.obnodex.app.databinding.ActivityListBinding;

import androidx.core.view.WindowInsetsControllerCompat;

import app.auth.login.ActionClickListener;

import base.BaseActivity;

import screens.RatesLoadTask;

public final class RatesActivity extends BaseActivity {
    /**
     * Assigned in onCreate; any read before that throws the uninitialized-property exception.
     */
    public ActivityListBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityListBinding inflate = ActivityListBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));
        // Picks the insets controller for the running API level and turns off light status bar icons.
        Window window = getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);
        ActivityListBinding activityListBinding = this.binding;
        if (activityListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Read through getString, so the title follows the current resource configuration,
        // including the app language.
        activityListBinding.tvTitle.setText(getString(R.string.sm_games_rates));
        ActivityListBinding activityListBinding2 = this.binding;
        if (activityListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The subtitle takes no space, not merely hidden.
        activityListBinding2.tvSubtitle.setVisibility(View.GONE);
        ActivityListBinding activityListBinding3 = this.binding;
        if (activityListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityListBinding3.btnBack.setOnClickListener(new ActionClickListener(this, 8));
        ActivityListBinding activityListBinding4 = this.binding;
        if (activityListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A RecyclerView lays out no items without a layout manager; LinearLayoutManager built
        // from a context alone stacks rows vertically.
        activityListBinding4.rvList.setLayoutManager(new LinearLayoutManager(activityListBinding4.rvList.getContext()));
        ActivityListBinding activityListBinding5 = this.binding;
        if (activityListBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Left and right padding both use the screen inset dimension and top and bottom the _12sdp
        // dimension, each resolved to pixels for this device, so rows keep equal margins on both
        // sides.
        activityListBinding5.rvList.setPadding(getResources().getDimensionPixelSize(R.dimen.sara_game_screen_inset), getResources().getDimensionPixelSize(R.dimen._12sdp), getResources().getDimensionPixelSize(R.dimen.sara_game_screen_inset), getResources().getDimensionPixelSize(R.dimen._12sdp));
        ActivityListBinding activityListBinding6 = this.binding;
        if (activityListBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // With clipping off, rows scroll into the padding area instead of being cut at its edge,
        // while the first and last rows still rest inside it.
        activityListBinding6.rvList.setClipToPadding(false);
        ActivityListBinding activityListBinding7 = this.binding;
        if (activityListBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Pull-to-refresh gets a listener built with this activity and the index 12.
        activityListBinding7.swipeRefresh.setOnRefreshListener(new RefreshListener(this, 12));
        // Started once per onCreate, after the list is configured, so loaded items already have a
        // layout manager and padding.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RatesLoadTask(this, null));
    }
}
