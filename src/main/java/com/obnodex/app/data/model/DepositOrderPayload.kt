package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * The `data` of depositCreateOrder(). payment_url is set for the gateway mode, upi_intent (a upi://pay
 * link) for the UPI modes; QR and bank orders carry only the id and the amount.
 */
data class DepositOrderPayload(
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("amount") val amount: Double = 0.0,
    @SerializedName("payment_url") val paymentUrl: String? = null,
    @SerializedName("upi_intent") val upiIntent: String? = null,
    @SerializedName("status") val status: String? = null,
)
