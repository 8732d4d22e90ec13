package com.obnodex.app.ui.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnodex.app.R;

/**
 * A history row (item_tx) of GameFilterAdapter type 3 (HistoryAdapter). mode is the history type
 * ("deposit", "withdraw" or "tx"). The bet and win bodies of the card are the collapsed and extra
 * views, which history rows hide; the generic body shows the details.
 */
public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public final String mode;
    public final View collapsedView;
    public final View extraView;
    public final View detailsView;
    public final TextView titleText;
    public final TextView typeLabel;
    public final TextView amountText;
    public final TextView dateText;
    public final TextView previousBalanceText;
    public final TextView transactionAmountText;
    public final TextView currentBalanceText;

    public TransactionViewHolder(View view, String mode) {
        super(view);
        this.mode = mode;
        this.collapsedView = view.findViewById(R.id.layoutBetBody);
        this.extraView = view.findViewById(R.id.layoutWinBody);
        this.detailsView = view.findViewById(R.id.layoutGenericBody);
        this.titleText = view.findViewById(R.id.tvTxDesc);
        this.typeLabel = view.findViewById(R.id.tvTxAction);
        this.amountText = view.findViewById(R.id.tvTxAmount);
        this.dateText = view.findViewById(R.id.tvTxDate);
        this.previousBalanceText = view.findViewById(R.id.tvPrevBal);
        this.transactionAmountText = view.findViewById(R.id.tvTxAmountFormatted);
        this.currentBalanceText = view.findViewById(R.id.tvCurrentBal);
    }
}
