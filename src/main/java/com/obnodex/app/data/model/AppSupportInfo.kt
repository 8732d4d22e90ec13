package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Support contacts from app_config.php; both are optional.
 */
data class AppSupportInfo(
    @SerializedName("whatsapp")
    val whatsapp: String? = null,
    @SerializedName("call")
    val call: String? = null,
)
