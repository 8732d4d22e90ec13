/*
 * Sets up the Starline sub-game screen. It fixes the status bar look, inflates the view binding,
 * reads the game id and display time from the launching intent and titles the screen. It then
 * starts a lifecycle-scoped coroutine that receives this activity. By the time that loader is
 * built, the binding, game id and display time are already set, and the list already has its
 * two-column grid.
 */
package com.obnodex.app.ui.play;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.obnodex.app.databinding.ActivityStarlineSubgamesBinding;

import androidx.core.view.WindowInsetsControllerCompat;
import base.OtpHost;

import app.auth.login.ActionClickListener;


import app.betting.StarlineSubgamesLoader;


public final class StarlineSubgamesActivity extends OtpHost {
    public ActivityStarlineSubgamesBinding binding;
    public int gameId;
    public boolean isActive;
    public String displayTime = "";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));
        Window window = getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);

        ActivityStarlineSubgamesBinding inflate = ActivityStarlineSubgamesBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        setContentView(inflate.getRoot());

        this.gameId = getIntent().getIntExtra("game_id", 0);
        String displayTimeExtra = getIntent().getStringExtra("display_time");
        // A missing extra falls back to "Starline", so the title then reads "Starline - Starline".
        if (displayTimeExtra == null) displayTimeExtra = "Starline";
        this.displayTime = displayTimeExtra;

        this.binding.tvTitle.setText(displayTimeExtra + " - Starline");
        this.binding.btnBack.setOnClickListener(new ActionClickListener(this, 12));
        this.binding.rvTypes.setLayoutManager(new GridLayoutManager(this.binding.rvTypes.getContext(), 2));
        // The job runs in the activity's lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StarlineSubgamesLoader(this, null));
    }
}
