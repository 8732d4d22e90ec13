package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * The update section of app_config.php, with the same keys as app_update.php (AppUpdatePayload).
 */
data class AppUpdateInfo(
    @SerializedName("latest_version_code")
    val latestVersionCode: Int = 0,
    @SerializedName("latest_version_name")
    val latestVersionName: String? = null,
    @SerializedName("apk_url")
    val apkUrl: String? = null,
    @SerializedName("force_update")
    val forceUpdate: Boolean = false,
)
