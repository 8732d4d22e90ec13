package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * The user's push choices (profile.php?action=push_settings): result and offer messages.
 */
data class PushSettings(
    @SerializedName("results")
    val results: Boolean = true,
    @SerializedName("offers")
    val offers: Boolean = true,
)
