package com.obnodex.app.ui.wallet;

import com.obnodex.app.databinding.ItemPassbookTxBinding;

import r1.h1_2;

/**
 * Keeps the row binding so binding code reaches views without lookups.
 */
public final class PassbookTxViewHolder extends h1_2 {
    public final ItemPassbookTxBinding binding;

    public PassbookTxViewHolder(ItemPassbookTxBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
