package com.obnodex.app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.GameRateViewHolder

/**
 * A rate section's header tap (after the group's expanded flag flipped): redraws that section so
 * its rows show or hide and the arrow turns.
 */
class RateToggleListener(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val adapter: RecyclerView.Adapter<*>,
    private val holder: GameRateViewHolder,
) : () -> Unit {
    override fun invoke() {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) adapter.notifyItemChanged(position)
    }
}
