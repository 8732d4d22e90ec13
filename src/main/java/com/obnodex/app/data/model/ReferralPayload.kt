package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * The user's referral code and the link to share.
 */
data class ReferralPayload(
    @SerializedName("referral_code")
    val referralCode: String? = null,
    @SerializedName("referral_link")
    val referralLink: String? = null,
)
