/*
 * Screen for entering lottery bids on numbers for one market and session, set up entirely from
 * intent extras in onCreate. The shared bids map (number to amount text) is the central state: the
 * grid adapter receives it, updateBidSummary rebuilds the summary box from it, and applyBulkAmount
 * overwrites it. In separate mode a row of digit chips picks selectedDigit, getNumbers turns that
 * digit into a number list for the grid, and the adapter's callback refreshes the summary. In bulk
 * mode the grid is hidden and the digit chips and the place button are handed to listener objects
 * that receive this activity.
 */
package com.obnodex.app.ui.play;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import base.OtpHost;

import app.betting.BetListAdapter;
import app.betting.FilteredBetClickListener;
import app.ui.adapter.ActionClickListener;

import com.obnodex.app.databinding.ActivityFilteredBetBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

import lottery.patterns.LotteryPatterns;

import com.obnodex.app.data.repo.WalletRepository;

/** Filtered number grid for bids; in bulk mode one amount is applied to all {@link LotteryPatterns} triple panna numbers. */
public final class FilteredNumberBetActivity extends OtpHost {
    public ActivityFilteredBetBinding binding;

    /**
     * Game and sub-game ids come from the intent and default to 0 when the extras are absent.
     */
    public int gameId;
    public int subId;
    /**
     * Selects which number family getNumbers produces; an unknown value yields an empty grid and
     * the "Play" title.
     */
    public String mode = "jodi";
    public String betOn = "open";
    public boolean redOnly;

    public double minBet = 10;
    public double maxBet = 100000;

    /**
     * Number string to amount text as typed, so values may be blank, zero or unparseable; readers
     * must parse defensively.
     */
    public final LinkedHashMap<String, String> bids = new LinkedHashMap<>();
    public BetListAdapter numAdapter;
    /**
     * Digit of the chip selected in separate mode; starting at 0 means the first grid shows digit
     * 0's group.
     */
    public int selectedDigit;
    /**
     * Chips shown highlighted in bulk mode; this class only reads it.
     */
    public final LinkedHashSet<Integer> selectedDigits = new LinkedHashSet<>();
    public boolean bulk;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Maroon status bar with light status icons
        getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(
                getWindow(), getWindow().getDecorView());
        controller.setAppearanceLightStatusBars(false);
        binding = ActivityFilteredBetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        gameId = getIntent().getIntExtra("game_id", 0);
        subId = getIntent().getIntExtra("sub_id", 0);
        // Bounds are clamped so minBet is at least 1 and maxBet never falls below minBet, e.g. min
        // 0 and max 5 become 1 and 5, while min 20 and max 5 become 20 and 20.
        minBet = Math.max(getIntent().getDoubleExtra("min_bet", 10), 1);
        maxBet = Math.max(getIntent().getDoubleExtra("max_bet", 100000), minBet);
        mode = getIntent().getStringExtra("mode");
        if (mode == null) mode = "jodi";
        redOnly = getIntent().getBooleanExtra("red_only", false);
        bulk = getIntent().getBooleanExtra("bulk", false);

        String gameName = getIntent().getStringExtra("game_name");
        if (gameName == null) gameName = "Market";
        String subName = getIntent().getStringExtra("sub_name");
        if (subName == null) {
            switch (mode) {
                case "jodi":
                    subName = bulk ? "Jodi Digit Bulk" : "Jodi Digit";
                    break;
                case "triple_panna":
                    subName = "Triple Pana";
                    break;
                case "double_panna":
                    subName = bulk ? "Double Pana Bulk" : "Double Pana";
                    break;
                case "single_panna":
                    subName = bulk ? "Single Pana Bulk" : "Single Pana";
                    break;
                default:
                    subName = "Play";
                    break;
            }
        }
        String betOnIn = getIntent().getStringExtra("bet_on");
        if (betOnIn == null) betOnIn = "open";
        // Any casing of "close" selects close; every other value, including "close " with a
        // trailing space, falls back to open.
        betOn = "close".equals(betOnIn.toLowerCase(Locale.ROOT)) ? "close" : "open";

        binding.tvMarket.setText(gameName);
        binding.tvSub.setText(subName + " · " + betOn.toUpperCase(Locale.ROOT));
        binding.tvGameTitle.setText("● " + subName);
        binding.tvSessionBadge.setText("close".equals(betOn) ? "● CLOSE" : "● OPEN");

        WalletRepository.bindBalance(this, binding.tvBal);

        binding.btnBack.setOnClickListener(v -> finish());
        if (binding.btnRefresh != null) binding.btnRefresh.setOnClickListener(
                new FilteredBetClickListener(this, 1));
        if (binding.btnBell != null) binding.btnBell.setOnClickListener(
                new FilteredBetClickListener(this, 2));

        if (bulk) {
            binding.tvModeHint.setText("Bulk: amount + digit (0–9) → us group ke saare numbers pe same amount (e.g. 0 = saare).");
            binding.etBulkAmount.setVisibility(View.VISIBLE);
            binding.rvNumbers.setVisibility(View.GONE);
            binding.btnPlace.setText("Place Bids");
        } else {
            binding.tvModeHint.setText("Separate: har number pe alag amount (e.g. 199 ₹10, 135 ₹20).");
            binding.etBulkAmount.setVisibility(View.GONE);
            binding.rvNumbers.setVisibility(View.VISIBLE);
        }

        // Triple panna never shows the digit row, since getNumbers returns the same list for every
        // digit in that mode.
        if ("triple_panna".equals(mode)) {
            if (bulk) {
                binding.filterRow.setVisibility(View.GONE);
                binding.tvModeHint.setText("Bulk: amount enter karke Place — saare triple pana pe same amount.");
            } else {
                binding.filterRow.setVisibility(View.GONE);
            }
        } else {
            buildFilterRow();
        }

        // The adapter shares the bids map itself rather than a copy, and its callback keeps the
        // summary in step whenever it fires.
        numAdapter = new BetListAdapter(bids, () -> { updateBidSummary(); return Unit.INSTANCE; });
        binding.rvNumbers.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvNumbers.setAdapter(numAdapter);
        // In bulk mode the grid is hidden, so no numbers are loaded into it.
        if (!bulk) {
            numAdapter.items = getNumbers(selectedDigit);
            numAdapter.notifyDataSetChanged();
            updateBidSummary();
        }

        binding.btnPlace.setOnClickListener(new FilteredBetClickListener(this, 3));
    }

    public final void buildFilterRow() {
        binding.filterRow.removeAllViews();
        // Sizes are given in dp and multiplied by density, so 40dp becomes 80 px at density 2.0.
        float d = getResources().getDisplayMetrics().density;

        for (int i = 0; i <= 9; i++) {
            TextView t = new TextView(this);
            t.setText(String.valueOf(i));
            t.setGravity(android.view.Gravity.CENTER);
            t.setTextSize(14);
            t.setTypeface(t.getTypeface(), android.graphics.Typeface.BOLD);
            int padX = (int) (12 * d), padY = (int) (10 * d);
            t.setPadding(padX, padY, padX, padY);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    (int) (40 * d), (int) (40 * d));
            lp.setMarginEnd((int) (8 * d));
            t.setLayoutParams(lp);

            // Highlight comes from the set in bulk mode and from the single selected digit
            // otherwise.
            boolean sel = bulk ? selectedDigits.contains(i) : i == selectedDigit;

            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(12 * getResources().getDisplayMetrics().density);
            if (sel) {
                bg.setColors(new int[]{Color.parseColor("#7A0C1F"), Color.parseColor("#8B1428")});
                bg.setOrientation(GradientDrawable.Orientation.TL_BR);
            } else {
                bg.setColor(Color.parseColor("#F3F4F6"));
            }
            t.setBackground(bg);
            t.setTextColor(sel ? Color.WHITE : Color.parseColor("#4B5563"));

            int digit = i;
            t.setOnClickListener(v -> {
                if (bulk) {
                    // Puts the bulk amount on all numbers of this digit (a second tap takes it off).
                    new ActionClickListener(this, digit, 3).onClick(v);
                    return;
                } else {
                    selectedDigit = digit;
                }
                // The whole row is rebuilt so the old chip loses its highlight and the tapped one
                // gains it.
                buildFilterRow();
                // The grid is reloaded for the new digit; bids already entered stay in the map
                // even when their numbers leave the grid.
                if (!bulk && numAdapter != null) {
                    numAdapter.items = getNumbers(selectedDigit);
                    numAdapter.notifyDataSetChanged();
                }
            });
            binding.filterRow.addView(t);
        }
    }

    /**
     * Single and double panna look up the digit's group and return an empty list when it has none;
     * triple panna ignores the digit.
     */
    public final List<String> getNumbers(int digit) {
        switch (mode) {
            case "single_panna":
                List<String> sp = LotteryPatterns.digitGroups.get(digit);
                return sp != null ? sp : Collections.<String>emptyList();
            case "double_panna":
                List<String> dp = LotteryPatterns.pairDigitGroups.get(digit);
                return dp != null ? dp : Collections.<String>emptyList();
            case "triple_panna":
                return LotteryPatterns.tripleNumbers;
            case "jodi": {
                // Builds the ten jodis that start with the digit, e.g. digit 3 gives "30" to "39".
                List<String> full = new ArrayList<>();
                for (int j = 0; j <= 9; j++) {
                    full.add("" + digit + j);
                }
                if (!redOnly) {
                    return full;
                }
                // Red jodi: both digits have the same parity
                List<String> red = new ArrayList<>();
                for (String n : full) {
                    if (n.length() < 2) continue;
                    Integer a = Character.digit(n.charAt(0), 10);
                    if (a < 0) continue;
                    Integer b = Character.digit(n.charAt(1), 10);
                    if (b < 0) continue;
                    // With digit 3 this keeps 31, 33, 35, 37 and 39.
                    if ((a % 2) == (b % 2)) {
                        red.add(n);
                    }
                }
                return red;
            }
            default:
                return Collections.emptyList();
        }
    }

    /**
     * Only amounts that parse and are above zero are listed, so a blank or "0" entry is left out
     * of the summary.
     */
    public final void updateBidSummary() {
        List<Map.Entry<String, String>> filled = new ArrayList<>();
        for (Map.Entry<String, String> e : bids.entrySet()) {
            Double a = toDoubleOrNull(e.getValue());
            if ((a != null ? a : 0.0) > 0) {
                filled.add(e);
            }
        }
        // Keys compare as strings, so "05" sorts before "12" regardless of insertion order.
        Collections.sort(filled, (x, y) -> x.getKey().compareTo(y.getKey()));
        List<String> lines = new ArrayList<>();
        for (Map.Entry<String, String> e : filled) {
            // Amounts are cut to whole rupees, e.g. "20.7" is shown as ₹20; parsing cannot fail
            // here because the filter above kept only parseable values.
            lines.add(e.getKey() + "  ·  ₹" + (int) Double.parseDouble(e.getValue()));
        }
        double total = 0;
        // The total sums every parseable value, not only the listed ones, and is truncated the
        // same way when shown.
        for (String v : bids.values()) {
            Double a = toDoubleOrNull(v);
            if (a != null) total += a;
        }
        // An empty summary hides the whole box, so the total is not shown at all.
        if (lines.isEmpty()) {
            binding.boxBids.setVisibility(View.GONE);
        } else {
            binding.boxBids.setVisibility(View.VISIBLE);
            binding.tvBidsList.setText(TextUtils.join("\n", lines));
            binding.tvTotal.setText("Total ₹" + (int) total);
        }
        if (bulk) {
            // The count uses the map size, which includes entries whose amount is blank or zero.
            binding.btnPlace.setText(bids.isEmpty() ? "Place Bids" : "Place " + bids.size() + " Bid(s)");
        }
    }

    public final void applyBulkAmount() {
        // A missing or unparseable amount becomes null and takes the same path as an out-of-range
        // one.
        Double amt = binding.etBulkAmount.getText() == null ? null : toDoubleOrNull(binding.etBulkAmount.getText().toString());
        if (amt == null || amt < minBet || amt > maxBet) {
            Toast.makeText(this, "Enter valid amount first (₹" + (int) minBet + "–" + (int) maxBet + ")",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Earlier bids are cleared before refilling, so after applying only triple panna numbers
        // hold bids, each at the same whole-rupee amount, e.g. 25.9 is stored as "25".
        bids.clear();
        for (String pattern : LotteryPatterns.tripleNumbers) {
            bids.put(pattern, String.valueOf((int) amt.doubleValue()));
        }
        updateBidSummary();
    }

    /**
     * Wraps parsing so callers get null instead of an exception for text that is not a number.
     */
    private static Double toDoubleOrNull(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
