package com.obnodex.app.ui.bid

import com.obnodex.app.data.model.BidModel

/**
 * One card of the My bids tab: the bids of one market, game type, session and time (GameListAdapter
 * kind 0). [bids] holds BidModel items, at least one.
 */
class BidCard(
    @JvmField val market: String,
    @JvmField val gameType: String,
    @JvmField val time: String,
    @JvmField val session: String,
    @JvmField val bids: List<*>,
) {
    /** The sum of the bids' points (their amount when points are missing). */
    fun totalAmount(): Double = bids.sumOf { b ->
        val bid = b as BidModel
        bid.points?.toDoubleOrNull() ?: bid.amount.toDoubleOrNull() ?: 0.0
    }
}
