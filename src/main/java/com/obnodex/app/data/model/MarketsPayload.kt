package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of the home markets call: the markets, and an optional welcome message for the popup.
 */
data class MarketsPayload(
    @SerializedName("markets")
    val markets: List<MarketModel>? = null,
    @SerializedName("welcome_popup")
    val welcomePopup: String? = null,
)
