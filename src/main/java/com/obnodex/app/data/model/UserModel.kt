/*
 * Gson-parsed user record carrying the balance both as a number and as a preformatted string.
 */
package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Missing id or balance become 0 and 0.0, not null.
 */
data class UserModel(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("mobile") val mobile: String? = null,
    @SerializedName("balance") val balance: Double = 0.0,
    @SerializedName("formatted_balance") val formattedBalance: String? = null,
)
