package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of auth.php?action=login: the session token and the signed-in user.
 */
data class LoginPayload(
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("user")
    val user: UserModel? = null,
)
