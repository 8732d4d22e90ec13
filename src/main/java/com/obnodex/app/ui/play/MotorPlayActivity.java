/*
 * Screen for entering motor bids for a market: it reads the game, mode, session and bet limits
 * from the launching intent, fills in the header, and keeps a map from panna to points. The
 * adapter shows that map as rows. Every change to the map is followed by updateSummary, which
 * rebuilds the rows and the totals; the adapter's remove callback does this itself. The back, add
 * and place buttons get MotorPlayClickListener instances built with this activity and indices 0, 1
 * and 2. getAllPannas gives the candidate pannas for the current mode.
 */
package com.obnodex.app.ui.play;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.bid.GameListAdapter;

import com.obnodex.app.databinding.ActivityMotorPlayBinding;

import base.OtpHost;
import androidx.core.view.WindowInsetsControllerCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;


import app.betting.MotorPlayClickListener;

import lottery.patterns.LotteryPatterns;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class MotorPlayActivity extends OtpHost {
   public ActivityMotorPlayBinding binding;
   public int gameId;
   public int subId;
   /**
    * Only "dp_motor" selects the double-panna groups and labels; any other value is handled as
    * single panna.
    */
   public String mode = "sp_motor";
   public String betOn = "open";
   public double minBet = 10.0;
   public double maxBet = 100000.0;
   /**
    * Keyed by panna string, so adding a panna that is already present replaces its amount instead
    * of adding a second row.
    */
   public final LinkedHashMap<String, Double> bids = new LinkedHashMap<>();
   public final GameListAdapter adapter = new GameListAdapter(row -> {
      // Remove: drop the tapped row's panna and redraw the summary.
      bids.remove(((Pair) row).getFirst());
      updateSummary();
      return Unit.INSTANCE;
   }, 2);

   // Flattens the panna groups of the current mode into one sorted, distinct list.
   public final List getAllPannas() {
      List result;
      if (Intrinsics.areEqual(this.mode, "dp_motor")) {
         // Each map value is an iterable of pannas; all groups are concatenated before duplicates
         // are removed.
         Iterable groups = (Iterable) LotteryPatterns.pairDigitGroups.values();
         ArrayList flattened = new ArrayList<>();
         for (Iterable group : (Iterable<Iterable>) groups) {
            CollectionsKt.addAll(flattened, group);
         }
         // Converting to a set drops pannas that appear in more than one group, so a panna listed
         // in two groups is returned once, then sorted in natural order.
         result = CollectionsKt.sorted((Iterable) CollectionsKt.toList(CollectionsKt.toMutableSet(flattened)));
      } else {
         Iterable groups = (Iterable) LotteryPatterns.digitGroups.values();
         ArrayList flattened = new ArrayList<>();
         for (Iterable group : (Iterable<Iterable>) groups) {
            CollectionsKt.addAll(flattened, group);
         }
         result = CollectionsKt.sorted((Iterable) CollectionsKt.toList(CollectionsKt.toMutableSet(flattened)));
      }
      return result;
   }

   /**
    * Rebuilds the adapter rows from the map, ordered by key rather than by insertion order.
    */
   public final void updateSummary() {
      LinkedHashMap<String, Double> bids = this.bids;
      Set entries = bids.entrySet();
      // Keys are compared as strings, so the order is lexicographic.
      Iterable sortedEntries = (Iterable) CollectionsKt.sortedWith(entries, (a, b) -> ((String) ((Map.Entry) a).getKey()).compareTo((String) ((Map.Entry) b).getKey()));
      ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedEntries, 10));
      for (Map.Entry entry : (Iterable<Map.Entry>) sortedEntries) {
         items.add(new Pair(entry.getKey(), entry.getValue()));
      }

      this.adapter.setItems(items);
      Collection values = bids.values();
      // The sum is truncated, not rounded: bids of 10.5 and 20.75 give 31.25, shown as "Total
      // ₹31".
      this.binding.tvTotal.setText("Total ₹" + (int) CollectionsKt.sumOfDouble((Iterable<Double>) values));
      this.binding.tvCount.setText(items.size() + " bids");
      // The box is shown only while at least one bid exists.
      this.binding.boxBids.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));
      Window window = this.getWindow();
      new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);
      ActivityMotorPlayBinding inflated = ActivityMotorPlayBinding.inflate(this.getLayoutInflater());
      this.binding = inflated;
      this.setContentView(inflated.getRoot());
      this.gameId = this.getIntent().getIntExtra("game_id", 0);
      // With no "sub_id" extra, subId falls back to 6.
      this.subId = this.getIntent().getIntExtra("sub_id", 6);
      String modeExtra = this.getIntent().getStringExtra("mode");
      this.mode = modeExtra == null ? "sp_motor" : modeExtra;
      String betOnExtra = this.getIntent().getStringExtra("bet_on");
      String session = betOnExtra == null ? "open" : betOnExtra;
      Locale locale = Locale.ROOT;
      // Lowercasing with Locale.ROOT lets "CLOSE" or "Close" match regardless of device locale;
      // every other value, including a missing one, becomes "open".
      String sessionLower = session.toLowerCase(locale);
      this.betOn = Intrinsics.areEqual(sessionLower, "close") ? "close" : "open";
      // minBet is at least 1, so an extra of 0.5 becomes 1.0.
      this.minBet = RangesKt.coerceAtLeast(this.getIntent().getDoubleExtra("min_bet", 10.0), 1.0);
      // maxBet never goes below minBet: with min 50 and max 20, maxBet becomes 50.
      this.maxBet = RangesKt.coerceAtLeast(this.getIntent().getDoubleExtra("max_bet", 100000.0), this.minBet);
      String gameName = this.getIntent().getStringExtra("game_name");
      if (gameName == null) {
         gameName = "Market";
      }

      String subName = this.getIntent().getStringExtra("sub_name");
      if (subName == null) {
         if (Intrinsics.areEqual(this.mode, "dp_motor")) {
            subName = "DP Motor";
         } else {
            subName = "SP Motor";
         }
      }

      this.binding.tvTitle.setText(gameName);
      this.binding.tvSubtitle.setText(subName + " · " + this.betOn.toUpperCase(locale));
      this.binding.tvSessionBadge.setText(Intrinsics.areEqual(this.betOn, "close") ? "● CLOSE" : "● OPEN");
      this.binding.tvHint
         .setText(
               Intrinsics.areEqual(this.mode, "dp_motor")
            ? "DP Motor: enter 4+ digits (e.g. 1234). All matching Double Pannas get the points amount."
            : "SP Motor: enter 4+ digits (e.g. 1234). All matching Single Pannas get the points amount."
         );
      this.binding.btnBack.setOnClickListener(new MotorPlayClickListener(this, 0));
      this.binding.rvBids.setLayoutManager(new LinearLayoutManager(this.binding.rvBids.getContext()));
      this.binding.rvBids.setAdapter(this.adapter);
      this.binding.btnAdd.setOnClickListener(new MotorPlayClickListener(this, 1));
      this.binding.btnPlace.setOnClickListener(new MotorPlayClickListener(this, 2));
      // Draws the empty summary so the count and total show zero and the bid box starts hidden.
      this.updateSummary();
   }
}
