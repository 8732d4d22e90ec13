package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * A payout bank account (account.php?action=bank), or the bank behind an IFSC code
 * (action=ifsc, where only the bank fields are set).
 */
data class BankDetails(
    @SerializedName("holder_name")
    val holderName: String? = null,
    @SerializedName("account_no")
    val accountNo: String? = null,
    @SerializedName("ifsc")
    val ifsc: String? = null,
    @SerializedName("bank_name")
    val bankName: String? = null,
    @SerializedName("branch")
    val branch: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("city")
    val city: String? = null,
)
