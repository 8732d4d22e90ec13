package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * One row of a game-rate section: the game's name and its payout text (the list shows the last
 * number in it as "1 ka <n>").
 */
data class GameRate(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("rate")
    val rate: String = "",
)
