package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A starline or jackpot bet type. betType is the code sent when placing a bet (SINGLE_DIGIT,
 * SINGLE_PANNA...); typeKey picks the icon and the play mode. Serializable: it travels as an
 * intent extra.
 */
data class StarlineType(
    @SerializedName("key")
    val key: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("emoji")
    val emoji: String? = null,
    @SerializedName("bet_type")
    val betType: String = "",
    @SerializedName("mode")
    val mode: String = "",
    @SerializedName("flag")
    val flag: Boolean = false,
    @SerializedName("type_key")
    val typeKey: String = "",
) : Serializable
