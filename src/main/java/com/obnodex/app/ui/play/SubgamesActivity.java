/*
 * Lists the sub-games of one market, split into open and close sessions, and routes a tapped
 * sub-game to its play screen. onCreate reads the game, name and preferred side from the intent,
 * wires the header, tabs and two-column grid, styles the tabs, and launches a load coroutine.
 * updateSessionState reconciles betSide with the server's session meta, while updateSessionTabs
 * and updateGameList redraw tabs and list from betSide, sessionMeta and subgames. selectSession
 * changes sides only when the meta allows it. onResume shows the cached wallet balance and starts
 * a sync.
 */
package com.obnodex.app.ui.play;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.obnodex.app.R;
import com.obnodex.app.data.model.SubgameModel;
import com.obnodex.app.data.model.SubgameSessionMeta;
import com.obnodex.app.databinding.ActivitySubgamesBinding;

import androidx.core.view.WindowInsetsControllerCompat;
import base.OtpHost;

import app.ui.bid.GameListAdapter;



import app.betting.SubgamesClickListener;
import app.betting.SubgamesLoadTask;
import app.betting.WalletSyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;


import com.obnodex.app.data.repo.WalletRepository;



public final class SubgamesActivity extends OtpHost {
    /**
     * Full sub-game list as loaded; updateGameList filters it per session, and whether it is empty
     * decides both the "no games" toast and whether updateSessionState may apply the server
     * default.
     */
    public List subgames = CollectionsKt.emptyList();
    public int gameId;
    public String gameName = "Market";
    public String betSide = "open"; // "open" | "close"
    public GameListAdapter adapter;
    /**
     * Server session flags; while this is null, every check in this class treats both sessions as
     * enabled and the open result as unpublished.
     */
    public SubgameSessionMeta sessionMeta;
    public ActivitySubgamesBinding binding;

    /**
     * Reconciles betSide with sessionMeta and shows or hides the status note; it does nothing
     * while the meta is null, and it neither restyles the tabs nor refilters the list itself.
     */
    public static final void updateSessionState(SubgamesActivity activity) {
        SubgameSessionMeta meta = activity.sessionMeta;
        if (meta != null) {
            boolean openEnabled = meta.getOpenEnabled();
            boolean closeEnabled = meta.getCloseEnabled();
            // When exactly one session is enabled, betSide is forced to that session whatever any
            // default says.
            if (!openEnabled && closeEnabled) {
                activity.betSide = "close";
            } else if (!closeEnabled && openEnabled) {
                activity.betSide = "open";
            } else {
                // Reached when both sessions are enabled or both are disabled; the server default,
                // compared case-insensitively, is used only if it is exactly open or close.
                String defaultBetOn = meta.getDefaultBetOn();
                String metaDefault = defaultBetOn != null ? defaultBetOn.toLowerCase(Locale.ROOT) : null;
                if ((Intrinsics.areEqual(metaDefault, "close") || Intrinsics.areEqual(metaDefault, "open"))) {
                    // These two branches can fire only when both sessions are disabled, and they
                    // flip betSide to the other side.
                    if (Intrinsics.areEqual(activity.betSide, "open") && !openEnabled) {
                        activity.betSide = "close";
                    } else if (Intrinsics.areEqual(activity.betSide, "close") && !closeEnabled) {
                        activity.betSide = "open";
                    } else if (!Intrinsics.areEqual(activity.betSide, metaDefault) && !activity.subgames.isEmpty()) {
                        String intentDefault = activity.getIntent().getStringExtra("default_bet_on");
                        String intentDefaultLower = intentDefault != null ? intentDefault.toLowerCase(Locale.ROOT) : null;
                        if (intentDefaultLower == null || StringsKt.isBlank(intentDefaultLower)) {
                            activity.betSide = metaDefault;
                        }
                    }
                }
            }
            String note = meta.getStatusNote();
            if (note == null) note = "";
            // A blank or null note hides the view; a non-blank note is shown and the method
            // returns early.
            if (!StringsKt.isBlank(note)) {
                ActivitySubgamesBinding activitySubgamesBinding = activity.binding;
                if (activitySubgamesBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activitySubgamesBinding.tvStatusNote.setVisibility(View.VISIBLE);
                ActivitySubgamesBinding activitySubgamesBinding2 = activity.binding;
                if (activitySubgamesBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activitySubgamesBinding2.tvStatusNote.setText(note);
                return;
            }
            ActivitySubgamesBinding activitySubgamesBinding3 = activity.binding;
            if (activitySubgamesBinding3 != null) {
                // GONE keeps no space for the hidden note.
                activitySubgamesBinding3.tvStatusNote.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * A disabled tab is dimmed to 40% alpha and is never drawn as active, even when its side is
     * selected.
     */
    public static final void styleTab(TextView textView, boolean active, boolean enabled) {
        textView.setEnabled(enabled);
        textView.setAlpha(enabled ? 1.0f : 0.4f);
        if (active && enabled) {
            textView.setBackgroundResource(R.drawable.bg_session_tab_active);
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setBackgroundResource(R.drawable.bg_session_tab_idle);
            textView.setTextColor(Color.parseColor(enabled ? "#6B7280" : "#9CA3AF"));
        }
    }

    /**
     * With no meta loaded yet, either session is accepted; a refused session leaves betSide and
     * the screen unchanged.
     */
    public static void selectSession(SubgamesActivity activity, String session) {
        SubgameSessionMeta meta = activity.sessionMeta;
        if (Intrinsics.areEqual(session, "open") && meta != null && !meta.getOpenEnabled()) {
            Toast.makeText(activity, "Open session not available", Toast.LENGTH_SHORT).show();
        } else if (Intrinsics.areEqual(session, "close") && meta != null && !meta.getCloseEnabled()) {
            Toast.makeText(activity, "Close session not available", Toast.LENGTH_SHORT).show();
        } else {
            // Both the tabs and the list read betSide, so both are refreshed after it changes.
            activity.betSide = session;
            activity.updateSessionTabs();
            activity.updateGameList();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));

        Window window = getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);

        ActivitySubgamesBinding inflate = ActivitySubgamesBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        setContentView(inflate.getRoot());

        this.gameId = getIntent().getIntExtra("game_id", 0);
        String gameNameExtra = getIntent().getStringExtra("game_name");
        if (gameNameExtra == null) gameNameExtra = "Market";
        this.gameName = gameNameExtra;
        String defaultBetOn = getIntent().getStringExtra("default_bet_on");
        // Compared case-insensitively: "Close" or "CLOSE" selects close, while null or any other
        // value selects open.
        String lowerCase = defaultBetOn != null ? defaultBetOn.toLowerCase(Locale.ROOT) : null;
        this.betSide = Intrinsics.areEqual(lowerCase, "close") ? "close" : "open";

        ActivitySubgamesBinding activitySubgamesBinding = this.binding;
        if (activitySubgamesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activitySubgamesBinding.tvGameName.setText(this.gameName);

        // All header and tab listeners share one class and are told apart by the index passed with
        // this activity.
        activitySubgamesBinding.btnBack.setOnClickListener(new SubgamesClickListener(this, 0));

        // Bind wallet balance to the header
        ActivitySubgamesBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = binding.tvBalance;
        // Keeps the header balance text following the wallet repository while this activity lives.
        WalletRepository.observeBalance(this, textView);

        View btnRefresh = binding.btnRefresh;
        if (btnRefresh != null) {
            btnRefresh.setOnClickListener(new SubgamesClickListener(this, 1));
        }
        View btnBell = binding.btnBell;
        if (btnBell != null) {
            btnBell.setOnClickListener(new SubgamesClickListener(this, 2));
        }

        binding.tabOpen.setOnClickListener(new SubgamesClickListener(this, 3));
        binding.tabClose.setOnClickListener(new SubgamesClickListener(this, 4));

        // A tapped grid item is cast to SubgameModel and routed through openSubgame.
        adapter = new GameListAdapter(sub -> { openSubgame((SubgameModel) sub); return Unit.INSTANCE; }, 3);

        binding.rvSubgames.setLayoutManager(new GridLayoutManager(binding.rvSubgames.getContext(), 2));
        binding.rvSubgames.setAdapter(adapter);

        // Styles the tabs before any meta exists, so both start enabled, with the side from the
        // intent shown as active.
        updateSessionTabs();

        // Loading runs in the lifecycle scope and is cancelled along with the activity.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubgamesLoadTask(this, false, null));
    }

    /**
     * The open session shows the full list unchanged; the close session copies only the games
     * allowed there into a new list.
     */
    public final void updateGameList() {
        boolean closeSession = Intrinsics.areEqual(betSide, "close");
        List shown;

        if (closeSession) {
            Iterable<Object> list = subgames;
            ArrayList closeGames = new ArrayList<>();
            shown = closeGames;
            for (Object model : list) {
                SubgameModel subgame = (SubgameModel) model;
                // Close session hides open-only games and jodi/sangam games, except pana family
                boolean openOnly;
                // A game flagged open-only is always dropped from close; otherwise a name with
                // "jodi" or "sangam" is dropped unless it also contains "pana family", so "Half
                // Sangam" goes while "Single Digit" stays.
                if (!subgame.getOpenOnly()) {
                    String name = subgame.getName().toLowerCase(Locale.ROOT);
                    openOnly = !StringsKt.contains(name, "pana family", false)
                            && (StringsKt.contains(name, "jodi", false) || StringsKt.contains(name, "sangam", false));
                } else {
                    openOnly = true;
                }
                if (!openOnly) {
                    closeGames.add(model);
                }
            }
        } else {
            shown = subgames;
        }

        GameListAdapter adapter = this.adapter;
        // The adapter is null only before onCreate has built it.
        if (adapter != null) {
            adapter.setItems(shown);
        }
        // The toast appears only when games exist but none fit this session, not when nothing has
        // loaded yet.
        if (!subgames.isEmpty() && shown.isEmpty()) {
            Toast.makeText(this, "No games for this session", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The close tab is active whenever betSide is not "open", and a null meta leaves both tabs
     * enabled.
     */
    public final void updateSessionTabs() {
        boolean openSelected = Intrinsics.areEqual(betSide, "open");
        boolean openEnabled = !(sessionMeta != null && !sessionMeta.getOpenEnabled());
        boolean closeEnabled = !(sessionMeta != null && !sessionMeta.getCloseEnabled());
        ActivitySubgamesBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = binding.tabOpen;
        Intrinsics.checkNotNullExpressionValue(textView, "tabOpen");
        styleTab(textView, openSelected, openEnabled);
        ActivitySubgamesBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView2 = binding2.tabClose;
        Intrinsics.checkNotNullExpressionValue(textView2, "tabClose");
        styleTab(textView2, !openSelected, closeEnabled);
        ActivitySubgamesBinding binding3 = this.binding;
        if (binding3 != null) {
            binding3.tvSessionPill.setText(openSelected ? "● OPEN session" : "● CLOSE session");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refresh displayed balance
        ActivitySubgamesBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = binding.tvBalance;
        MutableStateFlow balanceStore = WalletRepository.balanceStore;
        balanceStore.getClass();
        // Shows the last cached balance at once, then launches a sync through which the repository
        // can refresh it.
        Object value = balanceStore.getValue();
        WalletRepository.showBalance(textView, (String) value);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WalletSyncTask(null));
    }

    /**
     * Opens the play screen of a tapped sub-game, chosen by its name in the same order as the
     * list icons (specific phrases before the general ones they contain), with the extras that
     * screen reads. Limits are passed only when the server sent them, so the screens keep their
     * own defaults otherwise.
     */
    public final void openSubgame(SubgameModel sub) {
        // Matching works on the lower-cased name, so the case of the server's names does not
        // matter.
        String name = sub.getName().toLowerCase(Locale.ROOT);
        boolean bulk = name.contains("bulk");
        Intent intent;
        if (name.contains("single digit")) {
            intent = new Intent(this, SingleDigitActivity.class).putExtra("bulk", bulk);
        } else if (name.contains("jodi") && bulk) {
            intent = new Intent(this, FilteredNumberBetActivity.class).putExtra("mode", "jodi").putExtra("bulk", true);
        } else if (name.contains("digit based jodi") || name.contains("jodi family")) {
            intent = new Intent(this, PlaceBetActivity.class).putExtra("play_kind", "panel");
        } else if (name.contains("red jodi")) {
            intent = new Intent(this, FilteredNumberBetActivity.class).putExtra("mode", "jodi").putExtra("red_only", true);
        } else if (name.contains("jodi")) {
            intent = new Intent(this, FilteredNumberBetActivity.class).putExtra("mode", "jodi");
        } else if ((name.contains("single pan") || name.contains("double pan")) && bulk) {
            SubgameSessionMeta meta = sessionMeta;
            // Bulk single pana passes mode 2 and bulk double pana passes mode 1, together with the
            // session flags; with no meta, both sessions are sent as enabled and the open result
            // as unpublished.
            intent = new Intent(this, DoublePanaActivity.class)
                    .putExtra("mode", name.contains("single pan") ? 2 : 1)
                    .putExtra("open_enabled", meta == null || meta.getOpenEnabled())
                    .putExtra("close_enabled", meta == null || meta.getCloseEnabled())
                    .putExtra("open_result_published", meta != null && meta.getOpenResultPublished());
        } else if (name.contains("single pan")) {
            intent = new Intent(this, FilteredNumberBetActivity.class).putExtra("mode", "single_panna");
        } else if (name.contains("double pan")) {
            intent = new Intent(this, FilteredNumberBetActivity.class).putExtra("mode", "double_panna");
        } else if (name.contains("triple")) {
            intent = new Intent(this, FilteredNumberBetActivity.class).putExtra("mode", "triple_panna").putExtra("bulk", bulk);
        } else if (name.contains("sp motor") || name.contains("dp motor")) {
            // A name that contains both motor phrases picks dp_motor.
            intent = new Intent(this, MotorPlayActivity.class).putExtra("mode", name.contains("dp motor") ? "dp_motor" : "sp_motor");
        } else {
            String kind;
            if (name.contains("odd even")) kind = "odd_even";
            else if (name.contains("pana family") || name.contains("family")) kind = "family";
            else if (name.contains("full sangam")) kind = "full_sangam";
            else if (name.contains("half sangam a")) kind = "half_sangam_a";
            else if (name.contains("half sangam")) kind = "half_sangam_b";
            else if (name.contains("cycle")) kind = "cycle";
            else if (name.contains("panel") || name.contains("sp dp") || name.contains("choice panna") || name.contains("two digit")) kind = "panel";
            else kind = "generic";
            intent = new Intent(this, PlaceBetActivity.class).putExtra("play_kind", kind);
        }
        // Every route gets the same identity extras, plus the current betSide as bet_on.
        intent.putExtra("game_id", gameId)
                .putExtra("game_name", gameName)
                .putExtra("sub_id", sub.getId())
                .putExtra("sub_name", sub.getName())
                .putExtra("bet_on", betSide);
        // A limit of zero or below counts as unset and is not passed.
        if (sub.getMinBet() > 0) intent.putExtra("min_bet", sub.getMinBet());
        if (sub.getMaxBet() > 0) intent.putExtra("max_bet", sub.getMaxBet());
        startActivity(intent);
    }
}
