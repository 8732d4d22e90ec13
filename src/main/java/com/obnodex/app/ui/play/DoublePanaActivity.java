/*
 * Bulk pana betting screen. onCreate reads game ids, bet limits, the market name, session flags
 * and a mode from intent extras, builds a PlaySession, picks the starting session, fills the
 * header, binds the wallet balance, sets up a four-column digit grid and wires the back, game-type
 * and place buttons. bids holds the PanaBidItem entries; refreshBidList rebuilds the summary box
 * and one row per bid from that list, and each row gets a delete listener that carries its own
 * bid. onGameTypeSelected changes the session that new bids are placed on.
 */
package com.obnodex.app.ui.play;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.bid.BidAdapter;

import kotlin.collections.ArraysKt;

import androidx.core.view.WindowInsetsControllerCompat;

import app.betting.PanaBidItem;
import app.betting.DoublePanaClickListener;
import app.betting.PlaySession;

import kotlin.ranges.RangesKt;
import com.obnodex.app.R;
import com.obnodex.app.databinding.ActivityDoublePanaBinding;

import base.BaseActivity;

import com.obnodex.app.data.repo.WalletRepository;


import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.listeners.DispatchClickListener;


public final class DoublePanaActivity extends BaseActivity {

    public ActivityDoublePanaBinding binding;
    public BidAdapter digitAdapter;
    public PlaySession betState;

    public int gameId;
    public int subId;
    public double minBet = 5.0;
    public double maxBet = 100000.0;

    public String marketName = "Market";
    public String betOn = "close"; // open|close
    public int mode = 1; // 1 double, 2 single
    /**
     * Ten digits, 1 through 9 followed by 0.
     */
    public final List digits = ArraysKt.toList(new Integer[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 0});
    /**
     * Insertion-ordered set: a digit added twice is kept once, in its first position.
     */
    public final LinkedHashSet selectedDigits = new LinkedHashSet();

    /**
     * The summary and rows reflect changes to this list only after refreshBidList runs.
     */
    public final ArrayList<PanaBidItem> bids = new ArrayList<>();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDoublePanaBinding inflate = ActivityDoublePanaBinding.inflate(getLayoutInflater());
        binding = inflate;
        setContentView(inflate.getRoot());


        getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));
        // pick the insets controller for this API level and turn light status bars off
        Window window = getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);


        gameId = getIntent().getIntExtra("game_id", 0);
        subId = getIntent().getIntExtra("sub_id", 0);

        // Example: min_bet 0 becomes 1, and max_bet 0.5 is then raised to that minimum of 1, so
        // max is never below min.
        minBet = RangesKt.coerceAtLeast(getIntent().getDoubleExtra("min_bet", 5.0), 1.0);
        maxBet = RangesKt.coerceAtLeast(getIntent().getDoubleExtra("max_bet", 100000.0), minBet);

        String gameName = getIntent().getStringExtra("game_name");
        marketName = gameName != null ? gameName : "Market";

        Intent intent = getIntent();
        boolean openEnabled = intent.getBooleanExtra("open_enabled", true);
        boolean closeEnabled = intent.getBooleanExtra("close_enabled", true);
        boolean openResultPublished = intent.getBooleanExtra("open_result_published", false);
        betState = new PlaySession(openEnabled, closeEnabled, openResultPublished);

        String incomingBetOn = getIntent().getStringExtra("bet_on");
        // Lowercasing lets "CLOSE" or "Close" match the comparison below.
        if (incomingBetOn != null) incomingBetOn =  incomingBetOn.toLowerCase(Locale.ROOT);

        // open can be played only while enabled and before its result is published
        boolean canBetOpen = openEnabled && !openResultPublished;
        // Trace with open playable and close enabled: incoming "close" gives close, and anything
        // else gives open. With open not playable and close enabled, the result is always close.
        // With neither playable, the result is open unless "close" was requested.
        betOn = (canBetOpen || !closeEnabled)
                && ((canBetOpen && !closeEnabled) || !Objects.equals(incomingBetOn, "close")) ? "open" : "close";

        // Any mode other than 2 gets the double pana labels below.
        mode = getIntent().getIntExtra("mode", 1);

        String modeLabel = (mode == 2) ? "SINGLE PANA BULK" : "DOUBLE PANA BULK";
        String marketUpper = String.valueOf(marketName).toUpperCase(Locale.ROOT);
        binding.tvMarket.setText(marketUpper + " - " + modeLabel);

        String statusLabel = String.valueOf(betOn).toUpperCase(Locale.ROOT);
        binding.tvGameType.setText(statusLabel);

        binding.tvColPana.setText(mode == 2 ? "Single Pana" : "Double Pana");
        WalletRepository.bindBalance(this, binding.tvBal);

        binding.btnBack.setOnClickListener(new DoublePanaClickListener(this, 0));

        binding.btnGameType.setOnClickListener(new DoublePanaClickListener(this, 1));

        binding.rvDigits.setLayoutManager(new GridLayoutManager(this, 4));
        digitAdapter = new BidAdapter(this);
        binding.rvDigits.setAdapter(digitAdapter);

        binding.btnPlace.setOnClickListener(new DoublePanaClickListener(this, 2));

        // Runs once with the list still empty, so the bid box starts hidden with zero totals.
        refreshBidList();
    }

    public final void refreshBidList() {
        // An empty list hides the box, resets both totals and clears any leftover rows.
        if (bids.isEmpty()) {
            binding.boxBids.setVisibility(View.GONE);
            binding.tvTotalBids.setText("Total Bids : 0");
            binding.tvTotalPoints.setText("Total Points : ₹0");
            binding.llBidRows.removeAllViews();
            return;
        }

        binding.boxBids.setVisibility(View.VISIBLE);
        double total = 0;
        for (PanaBidItem x : bids) total += x.points;
        binding.tvTotalBids.setText("Total Bids : " + bids.size());
        // The sum is kept as a double and truncated only for display: bids of 10.5 and 20.7 give
        // 31.2, shown as ₹31. Each row's points are truncated the same way.
        binding.tvTotalPoints.setText("Total Points : ₹" + ((int) total));

        // Old rows are removed before re-inflating so repeated refreshes do not duplicate them.
        binding.llBidRows.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (PanaBidItem b : bids) {
            View view = inflater.inflate(R.layout.item_easy_bid_row, binding.llBidRows, false);
            TextView tvAnk = view.findViewById(R.id.tvRowAnk);
            TextView tvPoint = view.findViewById(R.id.tvRowPoint);
            TextView tvType = view.findViewById(R.id.tvRowType);
            TextView tvDel = view.findViewById(R.id.tvRowDelete);

            tvAnk.setText(b.pana);
            tvPoint.setText(String.valueOf((int) b.points));
            tvType.setText(b.session.toUpperCase(Locale.ROOT));
            // The listener captures this row's bid, so a delete acts on that entry and not on a
            // position.
            tvDel.setOnClickListener(new DispatchClickListener(9, this, b));

            binding.llBidRows.addView(view);
        }
    }

    /** The session picked in the game-type dialog: new bids are placed on it. */
    public final void onGameTypeSelected(String session) {
        // Only the session for new bids and its label change; existing bids keep their own
        // session, which their rows display.
        betOn = session;
        binding.tvGameType.setText(session.toUpperCase(Locale.ROOT));
    }

}
