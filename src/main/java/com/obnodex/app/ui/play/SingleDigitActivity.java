/*
 * Runs the Single Digit bid screen for digits 0–9 in one of two modes chosen by the "bulk" intent
 * extra. onCreate reads the game, session and bet-limit extras, fills the header, and then shows
 * either a row of digit chips with one shared amount box or a two-column grid that edits one
 * amount per digit. Two arrays are shared state: digitBids holds one amount string per digit for
 * the grid adapter, and selectedDigits holds the chip selection that buildDigitButtons draws.
 * Buttons are wired to SingleDigitClickListener or ActionClickListener with numeric action codes.
 * refreshBidsSummary turns digitBids into the visible bid list and total.
 */
package com.obnodex.app.ui.play;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obnodex.app.databinding.ActivitySingleDigitBinding;

import base.OtpHost;

import app.ui.bid.GameFilterAdapter;

import app.ui.adapter.ActionClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.betting.SingleDigitClickListener;

import com.obnodex.app.data.repo.WalletRepository;


/**
 * Single Digit play screen for digits 0–9.
 * <p>
 * Separate: one amount box per digit. Bulk: one amount plus digit chips and
 * Select All.
 */
public final class SingleDigitActivity extends OtpHost {
    /**
     * Assigned in onCreate, and every other method dereferences it, so nothing here may run before
     * onCreate.
     */
    public ActivitySingleDigitBinding binding;

    public int gameId;
    public int subId;
    public boolean bulkMode;
    /**
     * onCreate normalises this to exactly "open" or "close".
     */
    public String betOn = "open";
    /**
     * These are defaults only; onCreate replaces them with the clamped intent extras.
     */
    public double minBet = 10.0;
    public double maxBet = 100000.0;

    /**
     * Amount per digit 0–9; empty when the digit has no bid.
     */
    public final ArrayList<String> digitBids = new ArrayList<>(10);
    /**
     * Indexed by digit and all false at start; buildDigitButtons reads it to pick each chip's
     * style, so the chips show only the state at the time of the last build.
     */
    public final boolean[] selectedDigits = new boolean[10];

    /**
     * Pre-fills ten empty strings so that index i exists for every digit 0–9 before the grid
     * adapter receives the list.
     */
    public SingleDigitActivity() {
        for (int i = 0; i < 10; i++) {
            digitBids.add("");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        controller.setAppearanceLightStatusBars(false);

        binding = ActivitySingleDigitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        gameId = getIntent().getIntExtra("game_id", 0);
        subId = getIntent().getIntExtra("sub_id", 1);
        bulkMode = getIntent().getBooleanExtra("bulk", false);
        // Floors the minimum at 1, so a min_bet of 0.5 becomes 1.0 and a missing extra gives 10.0.
        minBet = Math.max(getIntent().getDoubleExtra("min_bet", 10.0), 1.0);
        // Keeps max at or above min; for example, max_bet 5 with minBet 10 gives maxBet 10.
        maxBet = Math.max(getIntent().getDoubleExtra("max_bet", 100000.0), minBet);
        String subName = getIntent().getStringExtra("sub_name");
        // The fallback title depends on the mode, so bulkMode must already be read.
        if (subName == null) subName = bulkMode ? "Single Digit Bulk" : "Single Digit";

        binding.tvMarket.setText(getIntent().getStringExtra("game_name") != null
                        ? getIntent().getStringExtra("game_name") : "Market");
        String betOnRaw = getIntent().getStringExtra("bet_on");
        betOn = betOnRaw == null ? "open" : betOnRaw;
        // Matching is case-insensitive and only "close" survives: "CLOSE" gives "close", and any
        // other value such as "evening" gives "open".
        betOn = betOn.toLowerCase(Locale.ROOT).equals("close") ? "close" : "open";
        binding.tvSub.setText(subName + " · " + betOn.toUpperCase(Locale.ROOT));
        binding.tvGameTitle.setText("● " + subName);
        binding.tvSessionBadge.setText(betOn.equals("close") ? "● CLOSE" : "● OPEN");

        WalletRepository.bindBalance(this, binding.tvBal);

        binding.btnBack.setOnClickListener(new SingleDigitClickListener(this, 0));
        // These views are null-checked because the inflated layout may not contain them, whereas
        // btnBack, rvDigits and btnPlace are used unguarded.
        if (binding.btnRefresh != null) {
            binding.btnRefresh.setOnClickListener(new SingleDigitClickListener(this, 1));
        }
        if (binding.btnBell != null) {
            binding.btnBell.setOnClickListener(new SingleDigitClickListener(this, 2));
        }

        if (bulkMode) {
            if (binding.tvModeHint != null) {
                binding.tvModeHint.setText("Bulk: ek amount + digits select (same ₹). Select All = 0–9.");
            }
            if (binding.etBulkAmount != null) {
                binding.etBulkAmount.setVisibility(View.VISIBLE);
            }
            if (binding.bulkDigitRow != null) {
                binding.bulkDigitRow.setVisibility(View.VISIBLE);
            }
            if (binding.btnSelectAll != null) {
                binding.btnSelectAll.setVisibility(View.VISIBLE);
            }
            binding.rvDigits.setVisibility(View.GONE);
            // Draws the ten chips from selectedDigits, which is all false on first creation, so
            // every chip starts unselected.
            buildDigitButtons();
            if (binding.btnSelectAll != null) {
                binding.btnSelectAll.setOnClickListener(new SingleDigitClickListener(this, 3));
            }
        } else {
            if (binding.tvModeHint != null) {
                binding.tvModeHint.setText("Separate: har digit pe alag amount.");
            }
            if (binding.etBulkAmount != null) {
                binding.etBulkAmount.setVisibility(View.GONE);
            }
            if (binding.bulkDigitRow != null) {
                binding.bulkDigitRow.setVisibility(View.GONE);
            }
            if (binding.btnSelectAll != null) {
                binding.btnSelectAll.setVisibility(View.GONE);
            }
            binding.rvDigits.setVisibility(View.VISIBLE);

            // The adapter receives the same digitBids list, and its callback recomputes the
            // summary; the lambda returns Unit.INSTANCE because the adapter takes a Kotlin
            // function type.
            GameFilterAdapter adapter = new GameFilterAdapter(digitBids, () -> { refreshBidsSummary(); return Unit.INSTANCE; });
            binding.rvDigits.setLayoutManager(new GridLayoutManager(this, 2));
            binding.rvDigits.setAdapter(adapter);
        }

        // The place button uses action code 4 in both modes, so the listener must tell the modes
        // apart itself.
        binding.btnPlace.setOnClickListener(new SingleDigitClickListener(this, 4));
    }

    /**
     * Build 10 digit buttons (0–9) in the bulk row.
     * Selected = white text on dark gradient, unselected = dark text on grey.
     */
    public final void buildDigitButtons() {
        // Returns silently when the layout has no bulk row, so there are no chips.
        ViewGroup row = binding.bulkDigitRow;
        if (row == null) return;
        // Clearing first lets this method be called again to redraw selection without duplicating
        // chips.
        row.removeAllViews();

        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < 10; i++) {
            final int digit = i;
            TextView tv = new TextView(this);
            tv.setText(String.valueOf(digit));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14f);
            tv.setTypeface(tv.getTypeface(), Typeface.BOLD);

            // 44 dp converted to pixels; at density 2.0 that is 88 px.
            int size = (int) (44 * dp);
            // Zero width with weight 1 splits the row equally among the ten chips.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, size, 1f);
            lp.setMarginEnd((int) (4 * dp));
            tv.setLayoutParams(lp);

            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(12 * dp);
            if (selectedDigits[digit]) {
                bg.setColors(new int[]{Color.parseColor("#7A0C1F"), Color.parseColor("#8B1428")});
                bg.setOrientation(GradientDrawable.Orientation.TL_BR);
                tv.setTextColor(Color.WHITE);
            } else {
                bg.setColor(Color.parseColor("#F3F4F6"));
                tv.setTextColor(Color.parseColor("#4B5563"));
            }
            tv.setBackground(bg);
            // Each chip passes its own digit with action code 5.
            tv.setOnClickListener(new ActionClickListener(this, digit, 5));
            row.addView(tv);
        }
    }

    /**
     * Lists each digit whose amount parses as a number greater than zero, and totals every amount
     * that parses, then shows or hides the bids box.
     */
    public final void refreshBidsSummary() {
        ArrayList<String> lines = new ArrayList<>();
        int i = 0;
        for (String bid : digitBids) {
            final int idx = i++;
            Double v = StringsKt.toDoubleOrNull(bid);
            // intValue truncates, so "12.7" shows as ₹12.
            String line = (v != null && v > 0)
                    ? "Digit " + idx + "  ·  ₹" + v.intValue()
                    : null;
            if (line != null) lines.add(line);
        }
        List<Double> vals = new ArrayList<Double>();
        for (String s : digitBids) {
            Double v = StringsKt.toDoubleOrNull(s);
            if (v != null) vals.add(v);
        }
        double total = CollectionsKt.sumOfDouble(vals);
        // When hidden, the box keeps its previous list and total text.
        if (lines.isEmpty()) {
            binding.boxBids.setVisibility(View.GONE);
        } else {
            binding.boxBids.setVisibility(View.VISIBLE);
            // A limit of -1 means every line is joined, with no "..." truncation.
            binding.tvBidsList.setText(CollectionsKt.joinToString(lines, "\n", "", "", -1, "...", null));
            // The cast truncates the total, so bids of 25.5 and 10 show as ₹35.
            binding.tvTotal.setText("Total ₹" + (int) total);
        }
    }
}
