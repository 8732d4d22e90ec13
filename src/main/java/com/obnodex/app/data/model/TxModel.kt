package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName as b_2

/** Single entry of the `transactions` list in [TxPayload]. */
data class TxModel(
    @b_2("id") val id: Int = 0,
    @b_2("description") val description: String? = null,
    @b_2("amount") val amount: Double = 0.0,
    @b_2("type") val type: String? = null,
    @b_2("balance_before") val balanceBefore: Double? = null,
    @b_2("balance_after") val balanceAfter: Double? = null,
    @b_2("created_at") val createdAt: String? = null,
    @b_2("card_kind") val cardKind: String? = null,
    @b_2("is_credit") val isCredit: Boolean? = null,
    @b_2("header_label") val headerLabel: String? = null,
    @b_2("formatted_date") val formattedDate: String? = null,
    @b_2("previous_balance_formatted") val previousBalanceFormatted: String? = null,
    @b_2("transaction_amount_formatted") val transactionAmountFormatted: String? = null,
    @b_2("current_balance_formatted") val currentBalanceFormatted: String? = null,
    @b_2("bid_play") val bidPlay: String? = null,
    @b_2("game") val game: String? = null,
    @b_2("game_type") val gameType: String? = null,
    @b_2("market") val market: String? = null,
    @b_2("bid_amount") val bidAmount: String? = null,
    @b_2("play_date") val playDate: String? = null,
)
