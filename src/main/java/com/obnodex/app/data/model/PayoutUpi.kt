package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * The UPI id on file for payouts (account.php?action=upi); null when none is saved.
 */
data class PayoutUpi(
    @SerializedName("upi_id")
    val upiId: String? = null,
)
