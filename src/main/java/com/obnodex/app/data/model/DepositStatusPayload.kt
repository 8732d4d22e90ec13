package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Amount and balance default to 0.0, so a zero cannot be told apart from an unset value.
 */
data class DepositStatusPayload(
    @field:JsonKey("status") val status: String? = null,
    @field:JsonKey("order_id") val orderId: String? = null,
    @field:JsonKey("amount") val amount: Double = 0.0,
    @field:JsonKey("utr") val utr: String? = null,
    @field:JsonKey("balance") val balance: Double = 0.0,
    @field:JsonKey("formatted_balance") val formattedBalance: String? = null,
    @field:JsonKey("already") val already: Boolean = false,
)
