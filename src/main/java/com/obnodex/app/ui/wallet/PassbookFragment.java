/*
 * Shows one day's wallet transactions in a list that can be narrowed by a category chip and by a
 * search box. The full list sits in transactions; applyFilters filters it first by the selected
 * TxFilter and then by the search text. It passes the result and the time format to the adapter,
 * and it swaps the list for an empty-state box when nothing is left. The binding exists only
 * between onCreateView and onDestroyView. applyFilters and loadTransactions return early without
 * it, while updateChips and updateDateLabels need it set. Every date label is derived from
 * calendar in the Asia/Kolkata zone.
 */
package com.obnodex.app.ui.wallet;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obnodex.app.R;
import com.obnodex.app.data.model.TxModel;
import com.obnodex.app.databinding.FragmentPassbookBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import refresh.RefreshListener;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import app.widget.DispatchingTextWatcher;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import transactions.TxCategories;

public final class PassbookFragment extends Fragment {
    public static final TxCategories formatter = new TxCategories(18, 0);
    public FragmentPassbookBinding binding;
    public final PassbookTxAdapter adapter;
    /**
     * The selected category chip, starting at ALL. It drives the category pass in applyFilters,
     * the chip styling in updateChips and the choice of empty-state message.
     */
    public TxFilter filter;
    /**
     * The selected day. It is created in the Asia/Kolkata zone, and all four formats get the same
     * zone, so the labels show that zone's calendar day whatever the device zone is.
     */
    public final Calendar calendar;
    public final SimpleDateFormat isoDateFormat;
    public final SimpleDateFormat displayDateFormat;
    public final SimpleDateFormat dayLabelFormat;
    public final SimpleDateFormat timeFormat;
    /**
     * The unfiltered list for the current load, with elements cast to TxModel in applyFilters. It
     * starts empty, so filtering before any load shows the empty box.
     */
    public List transactions;

    public PassbookFragment() {
        this.filter = TxFilter.ALL;
        TimeZone zone = TimeZone.getTimeZone("Asia/Kolkata");
        Calendar calendar = Calendar.getInstance(zone);
        this.calendar = calendar;
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        isoFormat.setTimeZone(zone);
        this.isoDateFormat = isoFormat;
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        displayFormat.setTimeZone(zone);
        this.displayDateFormat = displayFormat;
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEE, dd MMM", Locale.US);
        dayFormat.setTimeZone(zone);
        this.dayLabelFormat = dayFormat;
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        timeFormat.setTimeZone(zone);
        this.timeFormat = timeFormat;
        // The adapter is created once per fragment instance and outlives each view; onViewCreated
        // attaches it to every new RecyclerView.
        this.adapter = new PassbookTxAdapter(0);
        this.transactions = CollectionsKt.emptyList();
    }

    /**
     * Works in two passes over transactions. The first keeps entries whose category string matches
     * the chip, and ALL keeps every entry. The second runs only for a non-empty query and keeps
     * entries whose joined fields contain it. Without a view it does nothing.
     */
    public final void applyFilters() {
        final FragmentPassbookBinding binding = this.binding;
        if (binding == null) {
            return;
        }

        Editable text = binding.etSearch.getText();
        // The query is trimmed and lower-cased, so "  Deposit " becomes "deposit". A null Editable
        // counts as empty, which skips the search pass.
        final String query = StringsKt.trim(text != null ? text.toString() : "").toString().toLowerCase(Locale.ROOT);
        List filtered = new ArrayList();
        for (Object tx : this.transactions) {
            boolean match;
            switch (this.filter) {
                case ALL:
                    match = true;
                    break;
                case DEPOSITS:
                    match = Objects.equals(TxCategories.categoryOf((TxModel) tx), "deposit");
                    break;
                case WITHDRAWALS:
                    match = Objects.equals(TxCategories.categoryOf((TxModel) tx), "withdraw");
                    break;
                case GAMES:
                    match = Objects.equals(TxCategories.categoryOf((TxModel) tx), "games");
                    break;
                case GALI:
                    match = Objects.equals(TxCategories.categoryOf((TxModel) tx), "gali");
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            if (match) {
                filtered.add(tx);
            }
        }
        if (query.length() > 0) {
            final List searched = filtered;
            final List filtered2 = new ArrayList();
            for (Object tx : searched) {
                TxModel model = (TxModel) tx;
                // The search text joins description, type, game, gameType, market, bidPlay and the
                // amount cut to an int, separated by spaces and lower-cased. An amount of 250.75
                // adds "250", so a query of "25" matches it but "250.7" does not.
                final String lowerCase = CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{model.getDescription(), model.getType(), model.getGame(), model.getGameType(), model.getMarket(), model.getBidPlay(), String.valueOf((int) model.getAmount())}), " ", "", "", -1, "...", null).toLowerCase(Locale.ROOT);
                // Both sides are already lower-cased with Locale.ROOT, so matching ignores case
                // even though the ignore-case flag is false.
                if (StringsKt.contains(lowerCase, query, false)) {
                    filtered2.add(tx);
                }
            }
            filtered = filtered2;
        }

        this.adapter.updateItems(filtered, this.timeFormat);


        // Exactly one of the empty box and the list is visible after each pass.
        final boolean empty = filtered.isEmpty();
        binding.emptyBox.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.rvTx.setVisibility(empty ? View.GONE : View.VISIBLE);

        // Any search text gives "No matching transactions". No text with ALL gives "No
        // transactions on this day", and no text with another chip gives "No matching
        // transactions". The text is set even while the box is hidden.
        String string = "No matching transactions";
        if (query.length() <= 0) {
            string = this.filter == TxFilter.ALL ? "No transactions on this day" : string;
        }
        binding.tvEmpty.setText(string);
    }

    /**
     * Launches LoadTransactionsJob with the current binding in the view lifecycle scope, so the
     * job is cancelled when the view is destroyed. Without a view it launches nothing.
     */
    public final void loadTransactions() {
        final FragmentPassbookBinding binding = this.binding;
        if (binding == null) {
            return;
        }

        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTransactionsJob(binding, this, null));
    }

    /**
     * A selected chip gets the "on" background with white text, and any other chip gets the "off"
     * background with dark text. The method is static and changes only the view passed in.
     */
    public static final void styleChip(final TextView chip, final boolean selected) {
        int background;
        String color;
        int textColor;
        if (selected) {
            background = R.drawable.bg_filter_chip_on;
            color = "#FFFFFF";
            textColor = Color.parseColor(color);
        } else {
            background = R.drawable.bg_filter_chip_off;
            color = "#3C2F1F";
            textColor = Color.parseColor(color);
        }
        chip.setBackgroundResource(background);
        chip.setTextColor(textColor);
    }

    /**
     * Since filter holds one value, exactly one chip is styled as selected. The binding is read
     * without a null check, so call this only while the view exists.
     */
    public final void updateChips() {
        FragmentPassbookBinding binding = this.binding;
        styleChip(binding.chipAll, this.filter == TxFilter.ALL);
        styleChip(binding.chipDeposits, this.filter == TxFilter.DEPOSITS);
        styleChip(binding.chipWithdrawals, this.filter == TxFilter.WITHDRAWALS);
        styleChip(binding.chipGames, this.filter == TxFilter.GAMES);
        styleChip(binding.chipGali, this.filter == TxFilter.GALI);
    }

    /**
     * Writes the selected day as dd/MM/yyyy and as a weekday, day and month label in upper case,
     * so a weekday such as "Mon" shows as "MON". It needs the view to exist.
     */
    public final void updateDateLabels() {
        FragmentPassbookBinding binding = this.binding;
        binding.tvDate.setText(this.displayDateFormat.format(this.calendar.getTime()));
        binding.tvDayLabel.setText(this.dayLabelFormat.format(this.calendar.getTime()).toUpperCase(Locale.US));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToParent false, the returned root is added to the container by the fragment
        // framework, not here.
        FragmentPassbookBinding binding = FragmentPassbookBinding.inflate(inflater, container, false);
        this.binding = binding;
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing binding drops the view references, so later calls to applyFilters or
        // loadTransactions return early.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentPassbookBinding binding = this.binding;
        binding.rvTx.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The same adapter instance is reused across view recreations, so its items can still be
        // in place when the new list attaches.
        binding.rvTx.setAdapter(this.adapter);
        binding.swipeRefresh.setColorSchemeColors(Color.parseColor("#F2A011"));
        binding.swipeRefresh.setOnRefreshListener(new RefreshListener(this, 20));
        // Each button and chip gets its own PassbookClickListener, told apart by a distinct index.
        binding.btnBack.setOnClickListener(new PassbookClickListener(this, 0));
        binding.btnDate.setOnClickListener(new PassbookClickListener(this, 1));
        binding.chipAll.setOnClickListener(new PassbookClickListener(this, 2));
        binding.chipDeposits.setOnClickListener(new PassbookClickListener(this, 3));
        binding.chipWithdrawals.setOnClickListener(new PassbookClickListener(this, 4));
        binding.chipGames.setOnClickListener(new PassbookClickListener(this, 5));
        binding.chipGali.setOnClickListener(new PassbookClickListener(this, 6));
        binding.btnStatement.setOnClickListener(new PassbookClickListener(this, 7));
        binding.etSearch.addTextChangedListener(new DispatchingTextWatcher(this, 3));
        // The date labels and chip styles are drawn from the current calendar and filter before
        // any data arrives.
        updateDateLabels();
        updateChips();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Two coroutines are launched here, InitialLoadJob and then LoadTransactionsJob through
        // loadTransactions. Both are tied to the view lifecycle and are cancelled with it.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialLoadJob(this, null));
        loadTransactions();
    }
}
