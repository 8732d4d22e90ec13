package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * One notice: a title and its text, with an optional date and icon (an emoji).
 */
data class NoticeItem(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("message")
    val message: String = "",
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
)
