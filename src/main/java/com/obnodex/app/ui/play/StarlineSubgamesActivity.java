package com.obnodex.app.ui.play;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.d_2;
import com.obnodex.app.databinding.ActivityStarlineSubgamesBinding;

import e.DecorViewHelper;
import e.OtpHost;

import app.auth.login.ActionClickListener;

import app.view.Api30InsetsHelper;
import app.view.LegacyInsetsHelper;
import app.view.MarshmallowInsetsHelper;
import app.view.OreoInsetsHelper;

import app.betting.StarlineSubgamesLoader;

import y4.InsetsHelper;

/**
 * Screen listing the Starline subgame types of one game in a two-column grid, titled from the
 * display_time extra.
 */
public final class StarlineSubgamesActivity extends OtpHost {
    public static final int DEFAULT_ZERO = 0;
    public ActivityStarlineSubgamesBinding binding;
    public int gameId;
    public boolean isActive;
    public String displayTime = "";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        DecorViewHelper decorViewHelper = new DecorViewHelper(decorView, 16);
        InsetsHelper insetsHelper;
        // API 30 and up take the window's insets controller; older devices get the helper that
        // matches their SDK level.
        if (Build.VERSION.SDK_INT >= 30) {
            Api30InsetsHelper api30InsetsHelper = new Api30InsetsHelper(window.getInsetsController(), decorViewHelper);
            insetsHelper = api30InsetsHelper;
            api30InsetsHelper.window = window;
        } else {
            insetsHelper = Build.VERSION.SDK_INT >= 26 ? new OreoInsetsHelper(window, decorViewHelper) : Build.VERSION.SDK_INT >= 23 ? new MarshmallowInsetsHelper(window, decorViewHelper) : new LegacyInsetsHelper(window, decorViewHelper);
        }
        // False keeps light status bar icons so they stay readable on the dark red bar set above.
        insetsHelper.setLightStatusBars(false);

        ActivityStarlineSubgamesBinding inflate = ActivityStarlineSubgamesBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        setContentView(inflate.getRoot());

        // A missing game_id extra gives 0.
        this.gameId = getIntent().getIntExtra("game_id", 0);
        String stringExtra = getIntent().getStringExtra("display_time");
        // A missing display_time falls back to "Starline", so the title then reads "Starline -
        // Starline".
        if (stringExtra == null) stringExtra = "Starline";
        this.displayTime = stringExtra;

        ActivityStarlineSubgamesBinding activityStarlineSubgamesBinding = this.binding;
        if (activityStarlineSubgamesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        activityStarlineSubgamesBinding.tvTitle.setText(stringExtra + " - Starline");

        ActivityStarlineSubgamesBinding activityStarlineSubgamesBinding2 = this.binding;
        if (activityStarlineSubgamesBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        activityStarlineSubgamesBinding2.btnBack.setOnClickListener(new ActionClickListener(this, 12));

        ActivityStarlineSubgamesBinding activityStarlineSubgamesBinding3 = this.binding;
        if (activityStarlineSubgamesBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        activityStarlineSubgamesBinding3.rvTypes.setLayoutManager(new GridLayoutManager(this, 2));
        d_2.P(d_2.J(this), null, new StarlineSubgamesLoader(this, null), 3);
    }
}
