/*
 * Holds the deposit status fields Gson reads from JSON, with each property taking the snake_case
 * key named in its annotation.
 */
package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Keys absent from the JSON leave amount and balance at 0.0 and already at false.
 */
data class DepositStatusPayload(
    @field:SerializedName("status") val status: String? = null,
    @field:SerializedName("order_id") val orderId: String? = null,
    @field:SerializedName("amount") val amount: Double = 0.0,
    @field:SerializedName("utr") val utr: String? = null,
    @field:SerializedName("balance") val balance: Double = 0.0,
    @field:SerializedName("formatted_balance") val formattedBalance: String? = null,
    @field:SerializedName("already") val already: Boolean = false,
)
