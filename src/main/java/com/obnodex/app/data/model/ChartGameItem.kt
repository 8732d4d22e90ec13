package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * One game on the charts screen. The id is the int that ChartDetailActivity reads as "game_id";
 * initial and subtitle are optional (the list shows "M" and "—" in their place).
 */
data class ChartGameItem(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("initial")
    val initial: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
)
