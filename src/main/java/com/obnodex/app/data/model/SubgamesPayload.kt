package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of the sub-games call of a main market.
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
