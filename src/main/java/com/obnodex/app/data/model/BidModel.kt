package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * One placed bid as the bid lists show it. The *_display texts are preformatted by the server;
 * status contains "won"/"win", "lost"/"loss" or anything else for pending.
 */
data class BidModel(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("card_title")
    val cardTitle: String? = null,
    @SerializedName("game_name")
    val gameName: String = "",
    @SerializedName("bet_on")
    val betOn: String = "",
    @SerializedName("sub_game_name")
    val subGameName: String = "",
    @SerializedName("game_type")
    val gameType: String? = null,
    @SerializedName("digit")
    val digit: String? = null,
    @SerializedName("number")
    val number: String = "",
    @SerializedName("points")
    val points: String? = null,
    @SerializedName("amount")
    val amount: String = "",
    @SerializedName("balance_before_display")
    val balanceBeforeDisplay: String? = null,
    @SerializedName("balance_before")
    val balanceBefore: String? = null,
    @SerializedName("balance_after_display")
    val balanceAfterDisplay: String? = null,
    @SerializedName("balance_after")
    val balanceAfter: String? = null,
    @SerializedName("date_display")
    val dateDisplay: String? = null,
    @SerializedName("datetime_label")
    val datetimeLabel: String = "",
    @SerializedName("date_label")
    val dateLabel: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("win_amount")
    val winAmount: Double = 0.0,
    @SerializedName("potential_win")
    val potentialWin: Double = 0.0,
    @SerializedName("status_badge")
    val statusBadge: String? = null,
    @SerializedName("status_color")
    val statusColor: String? = null,
)
