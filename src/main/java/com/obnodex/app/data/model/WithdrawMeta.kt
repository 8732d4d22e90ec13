package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/** The `data` of withdrawMeta(): balance, limits and the payout details on file. */
data class WithdrawMeta(
    @SerializedName("balance") val balance: Double = 0.0,
    @SerializedName("formatted_balance") val formattedBalance: String? = null,
    @SerializedName("min_withdraw") val minWithdraw: Double = 0.0,
    @SerializedName("max_withdraw") val maxWithdraw: Double = 0.0,
    @SerializedName("upi_id") val upiId: String? = null,
    @SerializedName("bank_name") val bankName: String? = null,
    @SerializedName("account_no") val accountNo: String? = null,
    @SerializedName("ifsc") val ifsc: String? = null,
    @SerializedName("is_open") val isOpen: Boolean = true,
    @SerializedName("timing_text") val timingText: String? = null,
)
