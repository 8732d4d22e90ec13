package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Session state of a market for the sub-games screen. Absent flags read as enabled (and the open
 * result as not yet published).
 */
data class SubgameSessionMeta(
    @SerializedName("open_enabled")
    val openEnabled: Boolean = true,
    @SerializedName("close_enabled")
    val closeEnabled: Boolean = true,
    @SerializedName("default_bet_on")
    val defaultBetOn: String? = null,
    @SerializedName("status_note")
    val statusNote: String? = null,
    @SerializedName("open_result_published")
    val openResultPublished: Boolean = false,
)
