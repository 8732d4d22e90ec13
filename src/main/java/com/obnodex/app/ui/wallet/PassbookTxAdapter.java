/*
 * Shows a list of TxModel rows in item_passbook_tx layouts. updateItems stores the list and the
 * date format together and redraws every row. Each bind fills the kind label, the cleaned
 * description, the formatted time and a signed rupee amount, green for credit and red for debit.
 * The two viewType branches do the same work and differ only in the holder class and in which
 * fragment's TxFormatter they read. Until updateItems is called the list is empty and dateFormat
 * is null.
 */
package com.obnodex.app.ui.wallet;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnodex.app.data.model.TxModel;
import com.obnodex.app.databinding.ItemPassbookTxBinding;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import formatting.TxFormatter;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * viewType picks one of two row styles for the whole adapter. 0 uses PassbookTxViewHolder with the
 * PassbookFragment.formatter. Any other value uses AltPassbookTxViewHolder with
 * WalletFragment.formatter.
 */
public final class PassbookTxAdapter extends RecyclerView.Adapter {

    /**
     * Set once at construction; the type argument passed to onCreateViewHolder is ignored, so
     * every row uses this style.
     */
    public final int viewType;
    /**
     * A raw list whose elements are cast to TxModel when bound, so any other element type throws
     * ClassCastException.
     */
    public List items = CollectionsKt.emptyList();

    /**
     * Passed unchanged to formatTime, and it is null if a row is bound before the first
     * updateItems call.
     */
    public SimpleDateFormat dateFormat;

    public PassbookTxAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        // Both branches count the same list.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int type) {
        switch (this.viewType) {
            case 0:
                ItemPassbookTxBinding itemPassbookTxBinding = ItemPassbookTxBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new PassbookTxViewHolder(itemPassbookTxBinding);
            default:
                ItemPassbookTxBinding itemPassbookTxBinding2 = ItemPassbookTxBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new AltPassbookTxViewHolder(itemPassbookTxBinding2);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                PassbookTxViewHolder passbookTxViewHolder = (PassbookTxViewHolder) holder;
                TxModel model = (TxModel) items.get(position);
                SimpleDateFormat simpleDateFormat = this.dateFormat;
                TxFormatter txFormatter = PassbookFragment.formatter;
                // Computed once, this sets both the sign prefix and the colour of the amount.
                boolean isCredit = txFormatter.isCredit(model);
                ItemPassbookTxBinding itemPassbookTxBinding = passbookTxViewHolder.binding;
                itemPassbookTxBinding.tvKind.setText(txFormatter.kindLabel(model));
                TextView textView = itemPassbookTxBinding.tvDesc;
                String description = model.getDescription();
                // The description falls back to the type, then to "Transaction" when both are
                // null.
                if (description == null && (description = model.getType()) == null) {
                    description = "Transaction";
                }
                textView.setText(StringsKt.replace(StringsKt.trim(description).toString(), "\\u20b9", "\u20b9", false));
                itemPassbookTxBinding.tvTime.setText(txFormatter.formatTime(model, simpleDateFormat));
                // Whole amounts drop their decimals and others keep two, so 250.0 becomes "250"
                // and 12.5 becomes "12.50"; Locale.US keeps the decimal separator a dot.
                String amountText = model.getAmount() % 1.0d == 0.0d ? String.valueOf((int) model.getAmount()) : String.format(Locale.US, "%.2f", model.getAmount());
                TextView textView2 = itemPassbookTxBinding.tvAmount;
                StringBuilder sb = new StringBuilder();
                sb.append(isCredit ? "+₹" : "-₹");
                sb.append(amountText);
                textView2.setText(sb.toString());
                textView2.setTextColor(Color.parseColor(isCredit ? "#16A34A" : "#DC2626"));
                break;
            default:
                // This mirrors case 0 exactly, apart from the holder class and WalletFragment's
                // formatter, so a change to one branch should be made in both.
                AltPassbookTxViewHolder altPassbookTxViewHolder = (AltPassbookTxViewHolder) holder;
                TxModel model2 = (TxModel) items.get(position);
                SimpleDateFormat simpleDateFormat2 = this.dateFormat;
                TxFormatter txFormatter2 = WalletFragment.formatter;
                boolean isCredit2 = txFormatter2.isCredit(model2);
                ItemPassbookTxBinding itemPassbookTxBinding2 = altPassbookTxViewHolder.binding;
                itemPassbookTxBinding2.tvKind.setText(txFormatter2.kindLabel(model2));
                TextView textView3 = itemPassbookTxBinding2.tvDesc;
                String description2 = model2.getDescription();
                if (description2 == null && (description2 = model2.getType()) == null) {
                    description2 = "Transaction";
                }
                textView3.setText(StringsKt.replace(StringsKt.trim(description2).toString(), "\\u20b9", "\u20b9", false));
                itemPassbookTxBinding2.tvTime.setText(txFormatter2.formatTime(model2, simpleDateFormat2));
                String amountText2 = model2.getAmount() % 1.0d == 0.0d ? String.valueOf((int) model2.getAmount()) : String.format(Locale.US, "%.2f", model2.getAmount());
                TextView textView4 = itemPassbookTxBinding2.tvAmount;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(isCredit2 ? "+₹" : "-₹");
                sb2.append(amountText2);
                textView4.setText(sb2.toString());
                textView4.setTextColor(Color.parseColor(isCredit2 ? "#16A34A" : "#DC2626"));
                break;
        }
    }

    public final void updateItems(List items, SimpleDateFormat fmt) {
        switch (this.viewType) {
            case 0:
                this.items = items;
                this.dateFormat = fmt;
                // The whole list is redrawn because the new list replaces the old one by reference
                // and there is no diffing.
                notifyDataSetChanged();
                break;
            default:
                this.items = items;
                this.dateFormat = fmt;
                notifyDataSetChanged();
                break;
        }
    }
}
