/*
 * Describes one entry of a history list as Gson reads it, with each property taking its value from
 * the snake_case JSON key named in its annotation.
 */
package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * The transaction_number key lands in txn. The balance fields and isCredit default to null, so an
 * absent key stays distinct from zero or false; amount instead defaults to 0.0.
 */
data class HistoryItem(
    @field:SerializedName("id") val id: Int = 0,
    @field:SerializedName("request_no") val requestNo: String? = null,
    @field:SerializedName("transaction_number") val txn: String? = null,
    @field:SerializedName("description") val description: String? = null,
    @field:SerializedName("amount") val amount: Double = 0.0,
    @field:SerializedName("status") val status: String? = null,
    @field:SerializedName("date_label") val dateLabel: String? = null,
    @field:SerializedName("created_at") val createdAt: String? = null,
    @field:SerializedName("type") val type: String? = null,
    @field:SerializedName("balance_before") val balanceBefore: Double? = null,
    @field:SerializedName("balance_after") val balanceAfter: Double? = null,
    @field:SerializedName("is_credit") val isCredit: Boolean? = null,
    @field:SerializedName("previous_balance_formatted") val previousBalanceFormatted: String? = null,
    @field:SerializedName("current_balance_formatted") val currentBalanceFormatted: String? = null,
    @field:SerializedName("transaction_amount_formatted") val transactionAmountFormatted: String? = null,
)
