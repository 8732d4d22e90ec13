package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of app_update.php. An update is offered when latestVersionCode is above the installed
 * version code.
 */
data class AppUpdatePayload(
    @SerializedName("latest_version_code")
    val latestVersionCode: Int = 0,
    @SerializedName("latest_version_name")
    val latestVersionName: String? = null,
    @SerializedName("apk_url")
    val apkUrl: String? = null,
    @SerializedName("force_update")
    val forceUpdate: Boolean = false,
)
