package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * One support chat message. sender is "user" for the app user's own messages and "agent" for
 * support's replies.
 */
data class SupportMsg(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("sender")
    val sender: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
)
