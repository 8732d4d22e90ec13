package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * The game header of a starline or jackpot sub-games answer; a null isOpen counts as closed.
 */
data class SpecialGameInfo(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("display_time")
    val displayTime: String? = null,
    @SerializedName("is_open")
    val isOpen: Boolean? = null,
)
