package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of the notifications call: how many notifications the user has not read yet.
 */
data class NotificationsPayload(
    @SerializedName("unread_count")
    val unreadCount: Int = 0,
)
