package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of the gali/jackpot games list: payout rates by bet type and the games.
 */
data class GaliGamesPayload(
    @SerializedName("rates")
    val rates: Map<String, Double>? = null,
    @SerializedName("games")
    val games: List<SpecialGame>? = null,
)
