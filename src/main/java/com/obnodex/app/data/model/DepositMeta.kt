package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Deposit settings: minimum, payment channels and which of them are on, quick amounts, and the
 * current balance.
 */
data class DepositMeta(
    @SerializedName("min_deposit")
    val minDeposit: Double = 0.0,
    @SerializedName("whatsapp")
    val whatsapp: String? = null,
    @SerializedName("mobile")
    val mobile: String? = null,
    @SerializedName("upi")
    val upi: String? = null,
    @SerializedName("qr")
    val qr: String? = null,
    @SerializedName("bank_name")
    val bankName: String? = null,
    @SerializedName("account_no")
    val accountNo: String? = null,
    @SerializedName("ifsc")
    val ifsc: String? = null,
    @SerializedName("gateway_enabled")
    val gatewayEnabled: Boolean = false,
    @SerializedName("native_upi")
    val nativeUpi: Boolean = false,
    @SerializedName("gateway_type")
    val gatewayType: String? = null,
    @SerializedName("upi_enabled")
    val upiEnabled: Boolean = false,
    @SerializedName("show_upi_gpay")
    val showUpiGpay: Boolean = false,
    @SerializedName("show_upi_phonepe")
    val showUpiPhonepe: Boolean = false,
    @SerializedName("show_upi_paytm")
    val showUpiPaytm: Boolean = false,
    @SerializedName("qr_enabled")
    val qrEnabled: Boolean = false,
    @SerializedName("bank_enabled")
    val bankEnabled: Boolean = false,
    @SerializedName("payment_modes")
    val paymentModes: List<String>? = null,
    @SerializedName("formatted_balance")
    val formattedBalance: String? = null,
    @SerializedName("quick_amounts")
    val quickAmounts: List<Int>? = null,
)
