package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of profile.php?action=get: the signed-in user's details.
 */
data class ProfileData(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("mobile")
    val mobile: String? = null,
    @SerializedName("email")
    val email: String? = null,
)
