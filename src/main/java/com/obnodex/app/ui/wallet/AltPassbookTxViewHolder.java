package com.obnodex.app.ui.wallet;

import androidx.recyclerview.widget.RecyclerView;

import com.obnodex.app.databinding.ItemPassbookTxBinding;

/** A row of PassbookTxAdapter with viewType other than 0 (the wallet tab's recent transactions). */
public final class AltPassbookTxViewHolder extends RecyclerView.ViewHolder {
    public final ItemPassbookTxBinding binding;

    public AltPassbookTxViewHolder(ItemPassbookTxBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
