package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Absent keys leave id 0 and balance 0.0, indistinguishable from real zeros.
 */
data class UserModel(
    @b_2("id") val id: Int = 0,
    @b_2("name") val name: String? = null,
    @b_2("mobile") val mobile: String? = null,
    @b_2("balance") val balance: Double = 0.0,
    @b_2("formatted_balance") val formattedBalance: String? = null,
)
