/*
 * Lists charts for one of three tabs: main, starline or gali. onCreate wires the listeners,
 * normalizes an optional tab extra to one of those three, styles the tabs, and starts the first
 * load. selectTab records a tab, restyles all three tabs and can reload. loadCharts runs
 * ChartsLoader in the activity's lifecycle scope, and showState switches between the list,
 * skeleton, empty and error views.
 */
package com.obnodex.app.ui.content;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseActivity;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import com.obnodex.app.R;
import com.obnodex.app.databinding.ActivityChartsBinding;

import androidx.core.view.WindowInsetsControllerCompat;

import app.ui.adapter.ChartsClickListener;
import app.ui.adapter.ChartsLoader;
import contentactions.ChartsRetryAction;

import java.util.Locale;

import refresh.RefreshListener;

import guard.PendingRequestGuard;

import state.StateViewBinder;
import utils.ContentState;

public final class ChartsActivity extends BaseActivity {
    public ActivityChartsBinding binding;
    public PendingRequestGuard requestGuard;
    /**
     * Starts as "main". selectTab keeps it in step with which tab is drawn as selected.
     */
    public String selectedTab = "main";

    public ChartsActivity() {
        super();
    }

    /**
     * For each of the four named states, exactly one of the matching views is visible. tvEmpty is
     * always hidden here, so the empty case is shown through stateEmpty.
     */
    public static final void showState(ChartsActivity activity, ContentState state) {
        activity.binding.rvList.setVisibility(state == ContentState.CONTENT ? View.VISIBLE : View.GONE);
        activity.binding.stateSkeleton.getRoot().setVisibility(state == ContentState.SKELETON ? View.VISIBLE : View.GONE);
        activity.binding.stateEmpty.getRoot().setVisibility(state == ContentState.EMPTY ? View.VISIBLE : View.GONE);
        activity.binding.stateError.getRoot().setVisibility(state == ContentState.ERROR ? View.VISIBLE : View.GONE);
        activity.binding.tvEmpty.setVisibility(View.GONE);
    }

    /**
     * The selected tab gets the indicator drawable and dark text. An unselected tab has its
     * background cleared and its text set to white.
     */
    public static final void styleTab(TextView view, boolean selected) {
        if (selected) {
            view.setBackgroundResource(R.drawable.shape_sara_chart_tab_indicator);
            view.setTextColor(Color.parseColor("#2d1e17"));
        } else {
            view.setBackground(null);
            view.setTextColor(Color.WHITE);
        }
    }

    /**
     * Each call starts a separate ChartsLoader coroutine tied to the activity's lifecycle. This
     * method itself does not cancel a load that is already running.
     */
    public final void loadCharts() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChartsLoader(this, null));
    }

    /**
     * The stored tab is compared against each literal, so a value other than the three highlights
     * no tab.
     */
    public final void selectTab(String tab, boolean reload) {
        this.selectedTab = tab;
        styleTab(binding.tabMain, "main".equals(this.selectedTab));
        styleTab(binding.tabStarline, "starline".equals(this.selectedTab));
        styleTab(binding.tabGali, "gali".equals(this.selectedTab));
        // onCreate passes false here because it calls loadCharts itself right afterwards.
        if (reload) {
            loadCharts();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityChartsBinding binding = ActivityChartsBinding.inflate(getLayoutInflater());
        this.binding = binding;
        setContentView(binding.getRoot());
        requestGuard = new PendingRequestGuard(this, LifecycleOwnerKt.getLifecycleScope(this));
        // Maroon status bar with light status bar icons
        try {
            getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));
            Window window = getWindow();
            new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);
        } catch (Exception ignored) {}
        String tab = null;
        binding.btnBack.setOnClickListener(new ChartsClickListener(this, 0));
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.swipeRefresh.setOnRefreshListener(new RefreshListener(this, 9));
        LinearLayout root = binding.stateError.getRoot();
        StateViewBinder.bindStateView(root, null, null, new ChartsRetryAction(this, 3));
        binding.tabMain.setOnClickListener(new ChartsClickListener(this, 1));
        binding.tabStarline.setOnClickListener(new ChartsClickListener(this, 2));
        binding.tabGali.setOnClickListener(new ChartsClickListener(this, 3));
        // The extra is lower-cased with Locale.ROOT and then checked. "Starline" becomes
        // "starline", a missing extra becomes "" and then "main", and any other value becomes
        // "main".
        String tabExtra = getIntent().getStringExtra("tab");
        if (tabExtra != null) {
            tab = tabExtra.toLowerCase(Locale.ROOT);
        }
        if (tab == null) {
            tab = "";
        }
        if (!"starline".equals(tab) && !"gali".equals(tab)) {
            tab = "main";
        }
        selectedTab = tab;
        // Styles the tabs without loading, so the loadCharts call that follows is the single
        // initial load.
        selectTab(tab, false);
        loadCharts();
    }
}
