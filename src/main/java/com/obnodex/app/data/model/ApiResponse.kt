/*
 * Generic JSON reply envelope holding a success flag, an optional message and typed data.
 */
package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: T? = null,
)
