package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName as JsonKey

data class HistoryItem(
    @field:JsonKey("id") val id: Int = 0,
    @field:JsonKey("request_no") val requestNo: String? = null,
    @field:JsonKey("transaction_number") val txn: String? = null,
    @field:JsonKey("description") val description: String? = null,
    @field:JsonKey("amount") val amount: Double = 0.0,
    @field:JsonKey("status") val status: String? = null,
    @field:JsonKey("date_label") val dateLabel: String? = null,
    @field:JsonKey("created_at") val createdAt: String? = null,
    @field:JsonKey("type") val type: String? = null,
    @field:JsonKey("balance_before") val balanceBefore: Double? = null,
    @field:JsonKey("balance_after") val balanceAfter: Double? = null,
    @field:JsonKey("is_credit") val isCredit: Boolean? = null,
    @field:JsonKey("previous_balance_formatted") val previousBalanceFormatted: String? = null,
    @field:JsonKey("current_balance_formatted") val currentBalanceFormatted: String? = null,
    @field:JsonKey("transaction_amount_formatted") val transactionAmountFormatted: String? = null,
)
