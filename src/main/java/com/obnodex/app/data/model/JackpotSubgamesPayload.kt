package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of the jackpot sub-games call. The sub-games stay raw JSON objects; GameTypeMapper turns
 * them into StarlineType items.
 */
data class JackpotSubgamesPayload(
    @SerializedName("game")
    val game: SpecialGameInfo? = null,
    @SerializedName("subgames")
    val subgames: List<Any>? = null,
)
