/*
 * Builds a betting screen for one jackpot game type from the intent extras, then fills a
 * two-column grid of number capsules for that type and keeps a list of staged bets with a running
 * total. The mode extra picks the layout: triple modes show a mode toggle and a grid of fixed
 * chips, single and double panel modes show a row of digit tabs, and any other mode shows neither.
 * The selected digit tab chooses which group of panel numbers loadCapsules puts in the capsule
 * grid. The capsule and staged-bet adapters wrap this class's own lists, so each change to those
 * lists is followed by a notify call to redraw them.
 */
package com.obnodex.app.ui.play;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.betting.JackpotPlayClickListener;
import app.betting.NumberInputAdapter;
import app.betting.ChipUrlUpdateClickListener;
import app.betting.StagedBet;

import app.ui.bid.GameListAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.obnodex.app.R;
import com.obnodex.app.databinding.ActivityJackpotPlayBinding;

import com.obnodex.app.data.repo.WalletRepository;

import androidx.core.view.WindowInsetsControllerCompat;
import base.OtpHost;



import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import app.listeners.DispatchClickListener;

import lottery.patterns.LotteryPatterns;

import kotlin.jvm.internal.Intrinsics;



public final class JackpotPlayActivity extends OtpHost {
    public ActivityJackpotPlayBinding binding;
    public int gameId;
    /**
     * Defaults hold until onCreate reads the extras; mode is stored lowercased so the substring
     * checks in onCreate and loadCapsules match, e.g. "TRIPLE_PANEL" becomes "triple_panel".
     */
    public String mode = "single_digit";
    public String displayTime = "Jackpot";
    public String typeName = "Single Digit";
    /**
     * Digit tab labels, in the order the tabs are drawn: 1 to 9, then 0.
     */
    public final List digits = CollectionsKt.listOf(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"});
    /**
     * Digit of the selected tab, compared as a string in buildTabs and parsed to an int in
     * loadCapsules.
     */
    public String selectedDigit = "1";
    public String toggleMode = "fix_number";
    /**
     * Chip values drawn as selected by buildFixAmountChips; the set keeps insertion order and
     * holds each value once.
     */
    public final LinkedHashSet selectedChips = new LinkedHashSet();
    /**
     * Numbers shown in the capsule grid; this same list object is handed to capsuleAdapter, so it
     * is cleared and refilled in place, never replaced.
     */
    public final ArrayList<String> capsules = new ArrayList<>();
    /**
     * Handed to capsuleAdapter together with capsules.
     */
    public final LinkedHashMap capsuleBets = new LinkedHashMap();
    /**
     * Bets waiting to be confirmed; shared with stagedAdapter and summed by updateTotal.
     */
    public final ArrayList<StagedBet> stagedBets = new ArrayList<>();
    public NumberInputAdapter capsuleAdapter;
    public GameListAdapter stagedAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));
        // Light status bar icons off, matching the dark header colour
        Window window = getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);
        ActivityJackpotPlayBinding inflate = ActivityJackpotPlayBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        // Missing extras fall back to defaults: game 0, single digit mode, the "Jackpot" time and
        // the "Single Digit" name.
        this.gameId = getIntent().getIntExtra("game_id", 0);
        String modeExtra = getIntent().getStringExtra("mode");
        if (modeExtra == null) {
            modeExtra = "single_digit";
        }
        // The root locale keeps the case change independent of the device language.
        String lowerCase = modeExtra.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        this.mode = lowerCase;
        String betTypeExtra = getIntent().getStringExtra("bet_type");
        if (betTypeExtra == null) {
            betTypeExtra = "SINGLE_DIGIT";
        }
        String upperCase = betTypeExtra.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        String typeNameExtra = getIntent().getStringExtra("type_name");
        if (typeNameExtra == null) {
            typeNameExtra = "Single Digit";
        }
        this.typeName = typeNameExtra;
        String displayTimeExtra = getIntent().getStringExtra("display_time");
        if (displayTimeExtra == null) {
            displayTimeExtra = "Jackpot";
        }
        this.displayTime = displayTimeExtra;
        // A blank or "Jackpot" time gives only the type name, e.g. "SINGLE PANEL"; a time such as
        // "1:00 PM" gives "1:00 PM - SINGLE PANEL".
        String title = (StringsKt.isBlank(displayTimeExtra) || Intrinsics.areEqual(this.displayTime, "Jackpot"))
            ? this.typeName.toUpperCase(Locale.ROOT)
            : this.displayTime + " - " + this.typeName.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(title, "toUpperCase(...)");
        this.binding.tvHeaderTitle.setText(title);
        WalletRepository.bindBalance(this, this.binding.tvBal);
        this.binding.btnBack.setOnClickListener(new JackpotPlayClickListener(this, 0));
        // The capsule adapter must exist before loadCapsules runs at the end of onCreate, because
        // loadCapsules notifies it.
        this.capsuleAdapter = new NumberInputAdapter(this.capsules, this.capsuleBets);
        this.binding.rvCapsules.setLayoutManager(new GridLayoutManager(this.binding.rvCapsules.getContext(), 2));
        this.binding.rvCapsules.setAdapter(this.capsuleAdapter);
        // Each staged row's delete callback hands its position to removeStagedBet.
        this.stagedAdapter = new GameListAdapter(this.stagedBets, pos -> { removeStagedBet((Integer) pos); return kotlin.Unit.INSTANCE; }, 1);
        this.binding.rvStagedBets.setLayoutManager(new LinearLayoutManager(this.binding.rvStagedBets.getContext()));
        this.binding.rvStagedBets.setAdapter(this.stagedAdapter);
        // Triple is tested first, so a mode containing "triple" never reaches the panel branch;
        // the fixed chips are built only in this branch.
        if (StringsKt.contains(this.mode, "triple", false)) {
            this.binding.llModeToggle.setVisibility(View.VISIBLE);
            this.binding.hsvTabs.setVisibility(View.GONE);
            this.binding.btnModeFixNumber.setOnClickListener(new JackpotPlayClickListener(this, 1));
            this.binding.btnModeFixAmount.setOnClickListener(new JackpotPlayClickListener(this, 2));
            buildFixAmountChips();
        } else if (StringsKt.contains(this.mode, "single_panel", false) || StringsKt.contains(this.mode, "double_panel", false)) {
            this.binding.llModeToggle.setVisibility(View.GONE);
            this.binding.hsvTabs.setVisibility(View.VISIBLE);
            this.binding.llFixAmountContainer.setVisibility(View.GONE);
            buildTabs();
        } else {
            this.binding.llModeToggle.setVisibility(View.GONE);
            this.binding.hsvTabs.setVisibility(View.GONE);
            this.binding.llFixAmountContainer.setVisibility(View.GONE);
        }
        this.binding.btnAddBets.setOnClickListener(new JackpotPlayClickListener(this, 3));
        this.binding.btnDeleteAll.setOnClickListener(new JackpotPlayClickListener(this, 4));
        this.binding.btnConfirm.setOnClickListener(new JackpotPlayClickListener(this, 5));
        // Fills the capsule grid once every view and adapter is in place.
        loadCapsules();
    }

    /**
     * Replaces the capsule list for the current mode and selectedDigit. A non-numeric digit falls
     * back to 1, and a digit with no group falls back to an empty list.
     */
    public final void loadCapsules() {
        this.capsules.clear();
        List newList;
        // Single panel is tested before double panel; a mode matching no branch, such as
        // "single_digit", gets the ten plain digits.
        if (StringsKt.contains(this.mode, "single_panel", false)) {
            // For selectedDigit "7" the group under key 7 is loaded; "x" parses to null and falls
            // back to 1.
            Integer parsed = StringsKt.toIntOrNull(this.selectedDigit);
            int num = parsed != null ? parsed.intValue() : 1;
            newList = LotteryPatterns.digitGroups.get(num);
            if (newList == null) {
                newList = CollectionsKt.emptyList();
            }
            this.capsules.addAll(newList);
        } else if (StringsKt.contains(this.mode, "double_panel", false)) {
            Integer parsed = StringsKt.toIntOrNull(this.selectedDigit);
            int num = parsed != null ? parsed.intValue() : 1;
            newList = LotteryPatterns.pairDigitGroups.get(num);
            if (newList == null) {
                newList = CollectionsKt.emptyList();
            }
            this.capsules.addAll(newList);
        } else if (StringsKt.contains(this.mode, "triple", false)) {
            this.capsules.addAll(CollectionsKt.listOf(new String[]{"000", "111", "222", "333", "444", "555", "666", "777", "888", "999"}));
        } else {
            this.capsules.addAll(CollectionsKt.listOf(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"}));
        }
        // A full refresh, since the whole list may have changed.
        this.capsuleAdapter.notifyDataSetChanged();
    }

    /**
     * Redraws the digit tab row so the selected tab stands out; the container is cleared first, so
     * calling it again after selectedDigit changes does not double the tabs.
     */
    public final void buildTabs() {
        this.binding.llTabsContainer.removeAllViews();
        // Sizes are dp times display density, truncated: at density 2.0 a tab is 72 px square with
        // a 16 px end margin.
        int boxSizePx = (int) (36 * getResources().getDisplayMetrics().density);
        int marginPx = (int) (8 * getResources().getDisplayMetrics().density);
        for (String digit : (List<String>) this.digits) {
            boolean isSelected = Intrinsics.areEqual(digit, this.selectedDigit);
            TextView tab = new TextView(this);
            tab.setText(digit);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15.0f);
            tab.setTypeface(Typeface.DEFAULT_BOLD);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(boxSizePx, boxSizePx);
            params.setMarginEnd(marginPx);
            tab.setLayoutParams(params);
            tab.setBackgroundResource(isSelected ? R.drawable.bg_jackpot_tab_selected : R.drawable.bg_jackpot_tab_unselected);
            tab.setTextColor(isSelected ? Color.WHITE : Color.parseColor("#7A0C1F"));
            // Each tab's listener carries its own digit.
            tab.setOnClickListener(new DispatchClickListener(10, this, digit));
            this.binding.llTabsContainer.addView(tab);
        }
    }

    /**
     * Lays out the ten triple-number chips in glFixAmountChips, styled by membership in
     * selectedChips; old chips are removed first so it can be rerun after the selection changes.
     */
    public final void buildFixAmountChips() {
        this.binding.glFixAmountChips.removeAllViews();
        List amounts = CollectionsKt.listOf(new String[]{"000", "111", "222", "333", "444", "555", "666", "777", "888", "999"});
        int paddingPx = (int) (8 * getResources().getDisplayMetrics().density);
        int heightPx = (int) (38 * getResources().getDisplayMetrics().density);
        int marginPx = (int) (4 * getResources().getDisplayMetrics().density);
        Iterator it = amounts.iterator();
        while (it.hasNext()) {
            String chipValue = (String) it.next();
            TextView view = new TextView(this);
            view.setText(chipValue);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(14.0f);
            view.setTypeface(Typeface.DEFAULT_BOLD);
            view.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // With zero width and a column weight of 1, the chips share the row width equally.
            // An undefined column start places each chip in the next free cell.
            params.width = 0;
            params.height = heightPx;
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1.0f);
            params.setMargins(marginPx, marginPx, marginPx, marginPx);
            view.setLayoutParams(params);
            if (this.selectedChips.contains(chipValue)) {
                view.setBackgroundResource(R.drawable.bg_jackpot_tab_selected);
                view.setTextColor(Color.WHITE);
            } else {
                view.setBackgroundResource(R.drawable.bg_jackpot_tab_unselected);
                view.setTextColor(Color.parseColor("#7A0C1F"));
            }
            // The listener gets the chip's value and its own view, so it can act on that one chip.
            view.setOnClickListener(new ChipUrlUpdateClickListener(this, chipValue, view, 0));
            this.binding.glFixAmountChips.addView(view);
        }
    }

    /**
     * A staged row's delete button: drops that row and updates the total.
     */
    public final void removeStagedBet(int position) {
        // The int parameter makes this ArrayList.remove by index, not by object; a position
        // outside 0 to size-1 throws IndexOutOfBoundsException.
        this.stagedBets.remove(position);
        this.stagedAdapter.notifyDataSetChanged();
        updateTotal();
    }

    /**
     * Sums the points of all staged bets and shows the total in rupees; an empty list shows 0.
     */
    public final void updateTotal() {
        Iterator it = this.stagedBets.iterator();
        double sum = 0.0d;
        while (it.hasNext()) {
            sum += ((StagedBet) it.next()).points;
        }
        // The cast truncates: bets of 10.5 and 20.0 sum to 30.5 and show as 30.
        int total = (int) sum;
        this.binding.tvTotalPoints.setText("Total : \u20b9" + total);
    }
}
