package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Which sessions of a market still take bets, the session chosen first, and a note to show.
 */
data class SubgameSessionMeta(
    @SerializedName("open_enabled")
    val openEnabled: Boolean = false,
    @SerializedName("close_enabled")
    val closeEnabled: Boolean = false,
    @SerializedName("default_bet_on")
    val defaultBetOn: String? = null,
    @SerializedName("status_note")
    val statusNote: String? = null,
    // Once the open result is out, the open session takes no more pana bulk bids.
    @SerializedName("open_result_published")
    val openResultPublished: Boolean = false,
)
