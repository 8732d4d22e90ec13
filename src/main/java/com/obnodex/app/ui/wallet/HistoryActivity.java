/*
 * Shows one wallet history as a list, chosen by the type extra: withdraw, tx, or deposit for
 * anything else. The list has skeleton, empty and error views, and showState decides which of them
 * is visible. loadHistory starts a load task in the lifecycle scope. It runs once on create, again
 * on pull-to-refresh, and from the error view's retry action.
 */
package com.obnodex.app.ui.wallet;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obnodex.app.databinding.ActivityListBinding;

import app.ui.bid.GameFilterAdapter;
import base.BaseActivity;
import state.StateViewBinder;
import utils.ContentState;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import guard.PendingRequestGuard;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HistoryActivity extends BaseActivity {

    public ActivityListBinding binding;
    public String              historyType;
    public GameFilterAdapter   adapter;
    public PendingRequestGuard dataLoader;

    /** Shows only the view that belongs to the given list state. */
    public static final void showState(HistoryActivity activity, ContentState state) {
        View rvList = activity.binding.rvList;
        rvList.setVisibility(state == ContentState.CONTENT ? View.VISIBLE : View.GONE);
        activity.binding.stateSkeleton.getRoot().setVisibility(state == ContentState.SKELETON ? View.VISIBLE : View.GONE);
        activity.binding.stateEmpty.getRoot().setVisibility(state == ContentState.EMPTY ? View.VISIBLE : View.GONE);
        activity.binding.stateError.getRoot().setVisibility(state != ContentState.ERROR ? View.GONE : View.VISIBLE);
        activity.binding.tvEmpty.setVisibility(View.GONE);
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));

        // Status bar appearance, per platform version
        Window window = getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);

        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        dataLoader = new PendingRequestGuard(this, lifecycleScope);

        String type = getIntent().getStringExtra("type");
        // A missing type becomes deposit; an unrecognised type keeps its value for the adapter but
        // gets the deposit title.
        historyType = type == null ? "deposit" : type;
        String title;
        if ("withdraw".equals(historyType)) title = "Withdrawal History";
        else if ("tx".equals(historyType))  title = "Transactions";
        else title = "Deposit History";
        binding.tvTitle.setText(title);

        binding.btnBack.setOnClickListener(v -> finish());

        // The adapter is built with the same history type string used for the title.
        adapter = new GameFilterAdapter(historyType);
        binding.rvList.setLayoutManager(new LinearLayoutManager(binding.rvList.getContext()));
        binding.rvList.setAdapter(adapter);

        binding.swipeRefresh.setOnRefreshListener(this::loadHistory);

        LinearLayout errorRoot = binding.stateError.getRoot();
        // The error view's retry reloads the same history type.
        StateViewBinder.bindStateView(errorRoot, null, null, () -> { loadHistory(); return kotlin.Unit.INSTANCE; });

        loadHistory();
    }

    public final void loadHistory() {
        // Each call launches a new load task; calls are not merged here.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadHistoryJob(this, null));
    }

}
