/*
 * Runs the Starline bid screen, whose numbers depend on the "bet_type" extra. onCreate fills the
 * title, market and a type-specific hint, and shows the 0–9 filter chips only for SINGLE_PANNA and
 * DOUBLE_PANNA. It then gives the grid adapter the shared bids map and the list from getDigitList.
 * selectedFilter is shared state: it decides which chip buildFilterRow highlights and which group
 * getDigitList returns for the two panna types. Buttons and chips are wired to
 * StarlinePlayClickListener or ActionClickListener with numeric action codes.
 */
package com.obnodex.app.ui.play;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obnodex.app.databinding.ActivityStarlinePlayBinding;

import base.OtpHost;

import app.ui.adapter.ActionClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.betting.NumberInputAdapter;
import app.betting.StarlinePlayClickListener;

import com.obnodex.app.data.repo.WalletRepository;

import lottery.patterns.LotteryPatterns;

/**
 * Starline bet entry. SINGLE_PANNA/DOUBLE_PANNA pick their numbers through a 0–9 filter row.
 */
public final class StarlinePlayActivity extends OtpHost {
    /** The StarlineType tapped on the types screen. */
    public static final String EXTRA_SUBGAME = "subgame";

    public ActivityStarlinePlayBinding binding;

    public int gameId;
    /**
     * Replaced from the intent in onCreate and always compared upper-cased, so "single_panna"
     * matches SINGLE_PANNA.
     */
    public String betType = "SINGLE";

    /**
     * The number list is set on this field after construction and again wherever the list must
     * change.
     */
    public NumberInputAdapter adapter;
    /**
     * Shared with the adapter, which is built over this same map; LinkedHashMap keeps entries in
     * insertion order.
     */
    public final LinkedHashMap<String, String> bids = new LinkedHashMap<>();

    /** Selected filter digit (0–9) for DOUBLE/SINGLE panna. */
    public int selectedFilter = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        // false = white icons visible on dark bg
        controller.setAppearanceLightStatusBars(false);
        binding = ActivityStarlinePlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        gameId = getIntent().getIntExtra("game_id", 0);
        betType = getIntent().getStringExtra("bet_type");
        // A missing bet_type falls back to plain digits.
        if (betType == null) betType = "SINGLE";
        String typeName = getIntent().getStringExtra("type_name");
        String display = getIntent().getStringExtra("display_time");
        if (typeName == null) typeName = "Starline";
        if (display == null) display = "Starline";
        binding.tvTitle.setText(typeName);
        binding.tvMarket.setText(display);

        WalletRepository.bindBalance(this, binding.tvBal);
        binding.btnBack.setOnClickListener(new StarlinePlayClickListener(this,0));

        // Unknown bet types get the generic per-number hint.
        binding.tvHint.setText(switch (betType.toUpperCase(Locale.ROOT)) {
            case "SINGLE" -> "Enter points on digits 0–9";
            case "SINGLE_PANNA" -> "Filter 0–9 · Single Panna multi-bid";
            case "DOUBLE_PANNA" -> "Filter 0–9 · Double Panna multi-bid";
            case "TRIPLE_PANNA" -> "Triple Panna multi-bid";
            default -> "Enter points per number";
        });

        // Only the two panna types use the filter, so every other type hides the row and its chips
        // are never built.
        boolean showFilter = Set.of("SINGLE_PANNA", "DOUBLE_PANNA").contains(betType.toUpperCase(Locale.ROOT));
        binding.filterScroll.setVisibility(showFilter ? View.VISIBLE : View.GONE);
        if (showFilter) buildFilterRow();

        adapter = new NumberInputAdapter(bids);
        binding.rvNumbers.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvNumbers.setAdapter(adapter);
        // The numbers are assigned after setAdapter, so notifyDataSetChanged is needed for the
        // grid to show them.
        adapter.numbers = getDigitList();
        adapter.notifyDataSetChanged();

        binding.btnPlace.setOnClickListener(new StarlinePlayClickListener(this,1));
    }

    /** Build horizontal 0–9 filter chips. */
    public final void buildFilterRow() {
        // Clearing first lets the row be rebuilt when the filter changes, without duplicating
        // chips.
        binding.filterRow.removeAllViews();
        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < 10; i++) {
            TextView tv = new TextView(this);
            tv.setText(String.valueOf(i));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14);
            tv.setTypeface(tv.getTypeface(), android.graphics.Typeface.BOLD);
            tv.setPadding((int)(12*dp), (int)(10*dp), (int)(12*dp), (int)(10*dp));
            // Fixed 40 dp squares inside a horizontal scroll, unlike the weighted chips of the
            // single-digit screen.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)(40*dp), (int)(40*dp));
            lp.setMarginEnd((int)(8*dp));
            tv.setLayoutParams(lp);

            // Exactly one chip, the one equal to selectedFilter, gets the gradient and white text.
            boolean selected = (i == selectedFilter);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(12*getResources().getDisplayMetrics().density);
            if (selected) {
                bg.setColors(new int[]{Color.parseColor("#7A0C1F"), Color.parseColor("#8B1428")});
                bg.setOrientation(GradientDrawable.Orientation.TL_BR);
            } else {
                bg.setColor(Color.parseColor("#F3F4F6"));
            }
            tv.setBackground(bg);
            tv.setTextColor(selected ? Color.WHITE : Color.parseColor("#4B5563"));
            // Each chip passes its digit with action code 6.
            tv.setOnClickListener(new ActionClickListener(this, i, 6));
            binding.filterRow.addView(tv);
        }
    }

    /**
     * For the panna types it looks up the group for selectedFilter and returns an empty list when
     * none is found; TRIPLE_PANNA returns the whole tripleNumbers list regardless of the filter;
     * SINGLE and any unknown type get "0" to "9".
     */
    public final List<String> getDigitList() {
        return switch (betType.toUpperCase(Locale.ROOT)) {
            case "SINGLE_PANNA" -> {
                // With the default filter 0, the first screen shows the group for digit 0.
                List<String> g = LotteryPatterns.digitGroups.get(selectedFilter);
                yield g != null ? g : Collections.<String>emptyList();
            }
            case "DOUBLE_PANNA" -> {
                List<String> g = LotteryPatterns.pairDigitGroups.get(selectedFilter);
                yield g != null ? g : Collections.<String>emptyList();
            }
            case "TRIPLE_PANNA" -> LotteryPatterns.tripleNumbers;
            default -> {
                // Plain digits "0".."9"
                ArrayList<String> digits = new ArrayList<>(10);
                for (int n = 0; n <= 9; n++) {
                    digits.add(String.valueOf(n));
                }
                yield digits;
            }
        };
    }
}
