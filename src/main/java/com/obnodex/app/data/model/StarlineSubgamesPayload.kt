package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of the starline sub-games call.
 */
data class StarlineSubgamesPayload(
    @SerializedName("game")
    val game: SpecialGameInfo? = null,
    @SerializedName("subgames")
    val subgames: List<StarlineType>? = null,
)
