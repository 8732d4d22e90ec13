/*
 * Bet entry screen for one gali game, named by the game_id extra. Three grid adapters write
 * amounts into the andar, bahar and jodi maps, and four text fields feed the crossing and copy
 * panes. A change in the four text fields ends in refreshSummary, which rebuilds the whole bet
 * list through collectBets and shows its count and total. refresh launches GaliGameLoader, and
 * showGame renders a SpecialGame's name, state and closing time. Back, place and the three tabs
 * are wired to GaliPlayClickListener with cases 0 to 4, and refreshTab shows the pane for
 * selectedTab.
 */
package com.obnodex.app.ui.play;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obnodex.app.R;
import com.obnodex.app.data.model.SpecialGame;
import com.obnodex.app.data.repo.WalletRepository;
import com.obnodex.app.databinding.ActivityGaliPlayBinding;
import com.obnodex.app.ui.content.NoticeActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import app.betting.BetListAdapter;
import app.betting.GaliChangeAction;
import app.betting.GaliGameLoader;
import app.betting.GaliPlayClickListener;
import app.betting.RefreshPlayAction;

import base.OtpHost;

import kotlin.Pair;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Bet entry for one gali game. Tab 0 holds the Andar (first digit), Bahar (second digit) and Jodi
 * (00–99) amount grids; tab 1 crosses a set of digits into every jodi they form; tab 2 plays
 * jodis together with their reverses. Place sends one bet per number.
 */
public final class GaliPlayActivity extends OtpHost {
    /**
     * Type tags carried by each collected bet. Crossing and copy bets also use TYPE_JODI, so once
     * collected they cannot be told apart from grid jodis.
     */
    public static final String TYPE_ANDAR = "ANDAR";
    public static final String TYPE_BAHAR = "BAHAR";
    public static final String TYPE_JODI = "JODI";

    public ActivityGaliPlayBinding binding;
    /**
     * Stays 0 when the extra is absent.
     */
    public int gameId;
    public String displayTime = "Gali";
    /**
     * Written only by showGame, from the loaded game.
     */
    public boolean isOpen;
    /** Tab shown: 0 Jodi (andar/bahar/jodi grids), 1 Crossing, 2 Copy. */
    public int selectedTab = 0;
    /** Number to amount; the grids write into these through AmountFieldUpdater. */
    public final LinkedHashMap<String, Double> andarSelections = new LinkedHashMap<>();
    public final LinkedHashMap<String, Double> baharSelections = new LinkedHashMap<>();
    public final LinkedHashMap<String, Double> jodiSelections = new LinkedHashMap<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));
        // Keeps the status bar icons light so they stay visible on the dark red bar.
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);
        binding = ActivityGaliPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        gameId = getIntent().getIntExtra("game_id", 0);
        String display = getIntent().getStringExtra("display_time");
        if (display != null) displayTime = display;
        binding.tvTitle.setText(displayTime);

        WalletRepository.bindBalance(this, binding.tvBal);
        binding.btnBack.setOnClickListener(new GaliPlayClickListener(this, 0));
        binding.btnPlace.setOnClickListener(new GaliPlayClickListener(this, 1));
        binding.tabJodi.setOnClickListener(new GaliPlayClickListener(this, 2));
        binding.tabCrossing.setOnClickListener(new GaliPlayClickListener(this, 3));
        binding.tabCopy.setOnClickListener(new GaliPlayClickListener(this, 4));
        RefreshPlayAction refreshAction = new RefreshPlayAction(0, this);
        binding.btnRefresh.setOnClickListener(v -> refreshAction.invoke());
        binding.btnBell.setOnClickListener(v -> startActivity(new Intent(this, NoticeActivity.class)));

        ArrayList<String> digits = new ArrayList<>();
        // The andar and bahar grids list the ten single digits "0" to "9".
        for (int d = 0; d <= 9; d++) digits.add(String.valueOf(d));
        ArrayList<String> jodis = new ArrayList<>();
        // Zero-padded with Locale.ROOT, so every jodi is two ASCII digits, from "00" to "99". For
        // example, 7 becomes "07", the same form that crossing and copy produce.
        for (int n = 0; n <= 99; n++) jodis.add(String.format(java.util.Locale.ROOT, "%02d", n));
        // A single GaliChangeAction is shared by all three grids.
        GaliChangeAction onChange = new GaliChangeAction(this);
        // Five columns give 2 rows for the digit grids and 20 rows for the jodi grid.
        binding.rvAndar.setLayoutManager(new GridLayoutManager(this, 5));
        binding.rvAndar.setAdapter(new BetListAdapter(digits, andarSelections, onChange));
        binding.rvBahar.setLayoutManager(new GridLayoutManager(this, 5));
        binding.rvBahar.setAdapter(new BetListAdapter(digits, baharSelections, onChange));
        binding.rvJodi.setLayoutManager(new GridLayoutManager(this, 5));
        binding.rvJodi.setAdapter(new BetListAdapter(jodis, jodiSelections, onChange));

        // Any edit in the crossing or copy fields recomputes the summary at once.
        TextWatcher summaryWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { refreshSummary(); }
        };
        binding.etCrossDigits.addTextChangedListener(summaryWatcher);
        binding.etCrossAmount.addTextChangedListener(summaryWatcher);
        binding.etCopyDigits.addTextChangedListener(summaryWatcher);
        binding.etCopyAmount.addTextChangedListener(summaryWatcher);

        // Shows the pane for the initial tab 0 before the first summary and the game load.
        refreshTab(this);
        refreshSummary();
        refresh();
    }

    /** Shows the pane of selectedTab and marks its tab. */
    public static final void refreshTab(GaliPlayActivity activity) {
        ActivityGaliPlayBinding binding = activity.binding;
        // Exactly one pane is visible for selectedTab 0, 1 or 2; any other value hides all three.
        binding.paneJodi.setVisibility(activity.selectedTab == 0 ? View.VISIBLE : View.GONE);
        binding.paneCrossing.setVisibility(activity.selectedTab == 1 ? View.VISIBLE : View.GONE);
        binding.paneCopy.setVisibility(activity.selectedTab == 2 ? View.VISIBLE : View.GONE);
        styleTab(binding.tabJodi, activity.selectedTab == 0);
        styleTab(binding.tabCrossing, activity.selectedTab == 1);
        styleTab(binding.tabCopy, activity.selectedTab == 2);
    }

    private static void styleTab(TextView tab, boolean selected) {
        tab.setBackgroundResource(selected ? R.drawable.bg_jackpot_tab_selected : R.drawable.bg_jackpot_tab_unselected);
        tab.setTextColor(selected ? Color.WHITE : Color.parseColor("#7A0C1F"));
    }

    /**
     * Every bet on the screen as (number, (type, amount)): the andar and bahar digits, the jodis,
     * the crossing of the crossing digits and the copy jodis with their reverses.
     */
    public final ArrayList<Pair<String, Pair<String, Double>>> collectBets() {
        ArrayList<Pair<String, Pair<String, Double>>> bets = new ArrayList<>();
        for (Map.Entry<String, Double> e : andarSelections.entrySet()) {
            bets.add(new Pair<>(e.getKey(), new Pair<>(TYPE_ANDAR, e.getValue())));
        }
        for (Map.Entry<String, Double> e : baharSelections.entrySet()) {
            bets.add(new Pair<>(e.getKey(), new Pair<>(TYPE_BAHAR, e.getValue())));
        }
        for (Map.Entry<String, Double> e : jodiSelections.entrySet()) {
            bets.add(new Pair<>(e.getKey(), new Pair<>(TYPE_JODI, e.getValue())));
        }
        // amountOf returns 0 for empty or non-numeric text, so crossing bets appear only when a
        // positive amount has been entered.
        double crossAmount = amountOf(binding.etCrossAmount);
        if (crossAmount > 0) {
            // Each digit entered once, in the order typed; every ordered pair is one jodi.
            LinkedHashSet<Character> crossDigits = new LinkedHashSet<>();
            for (char c : binding.etCrossDigits.getText().toString().toCharArray()) {
                if (Character.isDigit(c)) crossDigits.add(c);
            }
            // Every digit is paired with every digit, itself included. For example, "123" gives
            // nine jodis: 11, 12, 13, 21, 22, 23, 31, 32, 33. "1 1 2" keeps the digit 1 once and
            // gives 11, 12, 21, 22.
            for (char first : crossDigits) {
                for (char second : crossDigits) {
                    bets.add(new Pair<>("" + first + second, new Pair<>(TYPE_JODI, crossAmount)));
                }
            }
        }
        // As with crossing, copy bets appear only when the copy amount is above zero.
        double copyAmount = amountOf(binding.etCopyAmount);
        if (copyAmount > 0) {
            // The digits are read two at a time ("12 34" gives 12 and 34); each jodi also plays
            // reversed.
            String copyDigits = binding.etCopyDigits.getText().toString().replaceAll("[^0-9]", "");
            LinkedHashSet<String> copyJodis = new LinkedHashSet<>();
            // The loop stops before a lone last digit. For example, "123" yields only 12 and its
            // reverse 21, and "12 34" yields 12, 21, 34, 43.
            for (int i = 0; i + 1 < copyDigits.length(); i += 2) {
                String jodi = copyDigits.substring(i, i + 2);
                // The set drops duplicates: "11" reversed is "11" and is added once, and "12 21"
                // gives 12 and 21 once each. The same number can still appear more than once in
                // the returned list when it comes from different panes.
                copyJodis.add(jodi);
                copyJodis.add(new StringBuilder(jodi).reverse().toString());
            }
            for (String jodi : copyJodis) {
                bets.add(new Pair<>(jodi, new Pair<>(TYPE_JODI, copyAmount)));
            }
        }
        return bets;
    }

    private static double amountOf(TextView field) {
        try {
            // Trims the text first, and empty or non-numeric text falls back to 0.0.
            return Double.parseDouble(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0.0d;
        }
    }

    /** The number of bets on the screen and their total. */
    public final void refreshSummary() {
        // Counts the bets from every pane whatever selectedTab is, so amounts left in a hidden
        // pane still count toward the summary.
        ArrayList<Pair<String, Pair<String, Double>>> bets = collectBets();
        double total = 0.0d;
        for (Pair<String, Pair<String, Double>> bet : bets) {
            total += bet.getSecond().getSecond();
        }
        binding.tvSumCount.setText(bets.size() + " bet(s)");
        // The int cast drops fractions. For example, 10.5 + 10.25 is shown as ₹20.
        binding.tvSumTotal.setText("Total : \u20b9" + (int) total);
    }

    /** Reloads the game's state and the balance. */
    public final void refresh() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GaliGameLoader(this, null));
    }

    /** Shows the game's name, its open or closed state and its closing time. */
    public final void showGame(SpecialGame game) {
        isOpen = game.isOpen();
        // Uses the display time, then the time label, then the raw time; the result can still be
        // null.
        String time = game.getDisplayTime() != null ? game.getDisplayTime()
                : game.getTimeLabel() != null ? game.getTimeLabel() : game.getTime();
        // A blank name falls back to the chosen time, then to the displayTime that came with the
        // intent.
        binding.tvTitle.setText(!game.getName().trim().isEmpty() ? game.getName() : time != null ? time : displayTime);
        binding.tvOpenBadge.setText(isOpen ? "OPEN" : "CLOSED");
        binding.tvOpenBadge.setTextColor(Color.parseColor(isOpen ? "#7A0C1F" : "#E20600"));
        binding.tvOpenBadge.setBackgroundResource(isOpen ? R.drawable.bg_open_badge : R.drawable.bg_sara_status_closed);
        binding.tvOpenState.setText(isOpen ? "Betting is open" : "Betting is closed");
        // Left empty when the game has no time at all.
        binding.tvCloses.setText(time != null ? "Closes at " + time : "");
    }
}
