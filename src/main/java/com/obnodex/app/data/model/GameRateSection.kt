package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * One section of the game-rate list: a title, a message under it and its rate rows.
 */
data class GameRateSection(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("message")
    val message: String = "",
    @SerializedName("rates")
    val rates: List<GameRate>? = null,
)
