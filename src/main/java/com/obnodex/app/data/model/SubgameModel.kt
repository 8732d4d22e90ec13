package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * A sub-game of a main market. The getters are functions because Kotlin callers call them as
 * getName() / getEmoji().
 */
data class SubgameModel(
    @SerializedName("id")
    private val id: Int = 0,
    @SerializedName("name")
    private val name: String = "",
    @SerializedName("emoji")
    private val emoji: String? = null,
    @SerializedName("open_only")
    private val openOnly: Boolean = false,
) {
    fun getId(): Int = id
    fun getName(): String = name
    fun getEmoji(): String? = emoji
    fun getOpenOnly(): Boolean = openOnly
}
