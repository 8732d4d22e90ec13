package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Data of the sub-games call: the market, its sub-games, the session state and the wallet balance.
 */
data class SubgamesPayload(
    @SerializedName("formatted_balance")
    val formattedBalance: String? = null,
    @SerializedName("game")
    val game: GameInfo? = null,
    @SerializedName("subgames")
    val subgames: List<SubgameModel>? = null,
    @SerializedName("session")
    val session: SubgameSessionMeta? = null,
)
