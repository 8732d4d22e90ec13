/*
 * One listener class serves every passbook button, told apart by its fixed which index. Each
 * branch changes the fragment's calendar or filter and then calls the fragment's refresh methods.
 */
package com.obnodex.app.ui.wallet;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import java.util.Calendar;

/**
 * The passbook's buttons: 0 back, 1 day picker, 2 to 6 the category chips (All, Deposits,
 * Withdrawals, Games, Gali), 7 the wallet statement.
 */
public final class PassbookClickListener implements View.OnClickListener {
    public final PassbookFragment fragment;
    /**
     * Any index outside 0 to 6 reaches the default branch and opens WalletTxActivity.
     */
    public final int which;

    public PassbookClickListener(PassbookFragment fragment, int which) {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        PassbookFragment f = this.fragment;
        switch (which) {
            case 0:
                f.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1: {
                // The picker opens on the fragment's current day. A pick stores that day, relabels
                // the dates and reloads its transactions.
                DatePickerDialog picker = new DatePickerDialog(f.requireContext(), (p, year, month, day) -> {
                    f.calendar.set(year, month, day);
                    f.updateDateLabels();
                    f.loadTransactions();
                }, f.calendar.get(Calendar.YEAR), f.calendar.get(Calendar.MONTH), f.calendar.get(Calendar.DAY_OF_MONTH));
                // Future days have no transactions
                picker.getDatePicker().setMaxDate(System.currentTimeMillis());
                picker.show();
                return;
            }
            case 2:
                select(TxFilter.ALL);
                return;
            case 3:
                select(TxFilter.DEPOSITS);
                return;
            case 4:
                select(TxFilter.WITHDRAWALS);
                return;
            case 5:
                select(TxFilter.GAMES);
                return;
            case 6:
                select(TxFilter.GALI);
                return;
            default:
                f.startActivity(new Intent(f.requireContext(), WalletTxActivity.class));
        }
    }

    /**
     * The filter is stored first so that updateChips and applyFilters both read the new value. No
     * server request is made here.
     */
    private void select(TxFilter filter) {
        fragment.filter = filter;
        fragment.updateChips();
        fragment.applyFilters();
    }
}
