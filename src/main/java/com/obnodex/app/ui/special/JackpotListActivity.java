/*
 * Jackpot list screen with a dark status bar, pull-to-refresh and a wallet balance observer. Every
 * load is a JackpotListLoader coroutine started through loadJackpots, which is called on creation,
 * on swipe and on each resume.
 */
package com.obnodex.app.ui.special;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.obnodex.app.databinding.ActivityJackpotListBinding;

import androidx.core.view.WindowInsetsControllerCompat;

import base.BaseActivity;


import app.ui.special.JackpotListLoader;
import app.ui.special.JackpotBalanceCallback;

import com.obnodex.app.data.repo.WalletRepository;


public final class JackpotListActivity extends BaseActivity {
    public ActivityJackpotListBinding binding;

    @Override public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityJackpotListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));
        Window window = getWindow();
        // Light-status-bar appearance is turned off so the status bar icons are light against the
        // dark bar colour.
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);

        binding.btnBack.setOnClickListener(v -> finish());
        // Swipe reuses loadJackpots, so a refresh and the initial load follow the same path.
        binding.swipeRefresh.setOnRefreshListener(this::loadJackpots);
        binding.rvList.setLayoutManager(new LinearLayoutManager(binding.rvList.getContext()));

        WalletRepository.observe(this, new JackpotBalanceCallback(this));

        loadJackpots();
    }

    public final void loadJackpots() {
        // Each call launches a new coroutine in the lifecycle scope, which is cancelled along with
        // the activity.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new JackpotListLoader(this, null));
    }

    @Override public final void onResume() {
        super.onResume();
        loadJackpots();
    }

}
