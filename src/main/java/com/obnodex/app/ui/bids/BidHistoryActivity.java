/*
 * onCreate wires eleven views to BidHistoryClickListener by number and loads today's main bids.
 * loadBids launches BidHistoryTask, which ends in onBidsLoaded. That method stores the day's list,
 * applyFilter copies the matches into filteredBids and returns to page 1, and showPage puts one
 * slice into the adapter. selectedDate, category, filter and currentPage are public, and every
 * reload and redraw reads them.
 */
package com.obnodex.app.ui.bids;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnodex.app.R;
import com.obnodex.app.data.model.BidModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.ui.bid.BidAdapter;
import app.ui.bid.BidFilter;
import app.ui.bid.BidHistoryClickListener;
import base.BaseActivity;

/**
 * Bid history: one day's bids of the main markets, starline or gali (BidAdapter type 0 cards), with
 * day back/forward (never past today), today, a date picker, the filter sheet and client-side pages
 * of pageSize. The buttons share BidHistoryClickListener (ids 0 to 10).
 */
public final class BidHistoryActivity extends BaseActivity {
    public int currentPage = 1;
    public int pageSize = 10;
    public List<BidModel> bids = new ArrayList<>();
    /**
     * A raw List that holds the BidModel items kept by applyFilter; showPage copies a slice of it
     * as Objects for the adapter.
     */
    public List filteredBids = new ArrayList<>();
    public BidFilter filter = new BidFilter();
    public Calendar selectedDate = Calendar.getInstance();
    /** "main", "starline" or "gali". */
    public String category = "main";
    public BidAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_history);
        getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));

        adapter = new BidAdapter(0);
        RecyclerView rv = findViewById(R.id.rvBidHistory);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        findViewById(R.id.btnPrevPage).setOnClickListener(new BidHistoryClickListener(this, 0));
        findViewById(R.id.btnNextPage).setOnClickListener(new BidHistoryClickListener(this, 1));
        findViewById(R.id.btnBidHistoryBack).setOnClickListener(new BidHistoryClickListener(this, 2));
        findViewById(R.id.btnBidFilter).setOnClickListener(new BidHistoryClickListener(this, 3));
        findViewById(R.id.tabBidMain).setOnClickListener(new BidHistoryClickListener(this, 4));
        findViewById(R.id.tabBidStarline).setOnClickListener(new BidHistoryClickListener(this, 5));
        findViewById(R.id.tabBidGali).setOnClickListener(new BidHistoryClickListener(this, 6));
        findViewById(R.id.btnPrevDay).setOnClickListener(new BidHistoryClickListener(this, 7));
        findViewById(R.id.btnNextDay).setOnClickListener(new BidHistoryClickListener(this, 8));
        findViewById(R.id.btnToday).setOnClickListener(new BidHistoryClickListener(this, 9));
        findViewById(R.id.tvBidDate).setOnClickListener(new BidHistoryClickListener(this, 10));

        // The label is set first so the next-day button is already disabled for today. Selecting
        // with reload true then performs the first load.
        updateDateLabel();
        selectCategory("main", true);
    }

    public final void selectCategory(String name, boolean reload) {
        category = name;
        styleTab(R.id.tabBidMain, "main".equals(name));
        styleTab(R.id.tabBidStarline, "starline".equals(name));
        styleTab(R.id.tabBidGali, "gali".equals(name));
        // With reload false, the tabs are only restyled and the category recorded; the list on
        // screen stays until the next loadBids.
        if (reload) loadBids(false);
    }

    private void styleTab(int id, boolean selected) {
        TextView tab = findViewById(id);
        tab.setBackgroundResource(selected ? R.drawable.bg_filter_chip_on : R.drawable.bg_filter_chip_off);
        tab.setTextColor(Color.parseColor(selected ? "#FFFFFF" : "#3C2F1F"));
    }

    public final void updateDateLabel() {
        ((TextView) findViewById(R.id.tvBidDate)).setText(
                new SimpleDateFormat("dd MMM yyyy", Locale.US).format(selectedDate.getTime()));
        Calendar today = Calendar.getInstance();
        // Compares year and day of year rather than the full time, so any moment of today counts
        // as today. Earlier days leave the next-day button enabled.
        boolean isToday = selectedDate.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && selectedDate.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
        findViewById(R.id.btnNextDay).setEnabled(!isToday);
    }

    /** Loads the selected day's bids of the category; the answer goes to {@link #onBidsLoaded}. */
    public final void loadBids(boolean refresh) {
        // Formatted with Locale.US so the yyyy-MM-dd text sent to the server uses ASCII digits
        // whatever the device locale.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selectedDate.getTime());
        findViewById(R.id.progressBidHistory).setVisibility(View.VISIBLE);
        // The day and category are captured at launch, so the answer belongs to the selection made
        // then, even if the user switches tab before it arrives.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BidHistoryTask(this, day, category, null));
    }

    public final void onBidsLoaded(List<BidModel> loaded) {
        findViewById(R.id.progressBidHistory).setVisibility(View.GONE);
        // Replaces the whole day's list, then runs the current filter again so a filter chosen
        // earlier still applies to the new data.
        bids = loaded;
        applyFilter(filter);
    }

    /** The filter sheet's onApply: keeps the filter, filters the day's bids and shows page 1. */
    public final void applyFilter(BidFilter newFilter) {
        filter = newFilter;
        List<BidModel> out = new ArrayList<>();
        for (BidModel bid : bids) {
            if (filter.matches(bid)) out.add(bid);
        }
        filteredBids = out;
        // Goes back to page 1 because the filtered list may now be shorter than the page that was
        // shown.
        currentPage = 1;
        showPage();
    }

    public final void showPage() {
        int size = filteredBids.size();
        // Ceiling division with a floor of 1. With pageSize 10: 0 bids give 1 page, 10 bids give
        // 1, and 11 bids give 2.
        int pageCount = Math.max(1, (size + pageSize - 1) / pageSize);
        // Pulls a page number past the end back to the last page, so from and to stay within the
        // list. For an empty list, from and to are both 0 and the slice is empty.
        if (currentPage > pageCount) currentPage = pageCount;
        int from = (currentPage - 1) * pageSize;
        int to = Math.min(size, from + pageSize);
        // Copies the slice because subList is a view of filteredBids; the adapter's list stays
        // unchanged when filteredBids is later replaced.
        adapter.setItems(new ArrayList<Object>(filteredBids.subList(from, to)));
        ((TextView) findViewById(R.id.tvPage)).setText("Page " + currentPage + " of " + pageCount);
        findViewById(R.id.btnPrevPage).setEnabled(currentPage > 1);
        findViewById(R.id.btnNextPage).setEnabled(currentPage < pageCount);
        // The empty message depends on the filtered count, so a filter that matches nothing shows
        // it even when the day has bids.
        findViewById(R.id.tvBidHistoryEmpty).setVisibility(size == 0 ? View.VISIBLE : View.GONE);
    }
}
