/*
 * Keeps an inflated passbook row binding so the adapter can fill that row's text views when it
 * binds a transaction.
 */
package com.obnodex.app.ui.wallet;

import com.obnodex.app.databinding.ItemPassbookTxBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class PassbookTxViewHolder extends RecyclerView.ViewHolder {
    public final ItemPassbookTxBinding binding;

    public PassbookTxViewHolder(ItemPassbookTxBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
