package com.obnodex.app.ui.bid

import androidx.recyclerview.widget.RecyclerView
import com.obnodex.app.databinding.ItemMyBidCardBinding

/**
 * The holder of a My bids card (GameListAdapter kind 0). A tap goes through DispatchClickListener
 * case 1 to [onCardClick] with the card.
 */
class MyBidCardViewHolder(
    @JvmField val binding: ItemMyBidCardBinding,
    @JvmField val onCardClick: (Any) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
