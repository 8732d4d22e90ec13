/*
 * Gson model for an app configuration reply: name and status, emergency-blank and maintenance
 * flags, server time, nested update, payment and support details, and feature flags.
 */
package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable or defaults to false, and features maps each flag name to its on or off
 * value.
 */
data class AppConfigPayload(
    @SerializedName("app_name")
    val appName: String? = null,
    @SerializedName("app_status")
    val appStatus: String? = null,
    @SerializedName("emergency_blank")
    val emergencyBlank: Boolean = false,
    @SerializedName("maintenance")
    val maintenance: Boolean = false,
    @SerializedName("server_time")
    val serverTime: String? = null,
    @SerializedName("update")
    val update: AppUpdateInfo? = null,
    @SerializedName("payment")
    val payment: AppPaymentInfo? = null,
    @SerializedName("support")
    val support: AppSupportInfo? = null,
    @SerializedName("features")
    val features: Map<String, Boolean>? = null,
)
