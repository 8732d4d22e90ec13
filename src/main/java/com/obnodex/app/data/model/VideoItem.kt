package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * One entry of the videos screen; url is what the play button opens.
 */
data class VideoItem(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("url")
    val url: String? = null,
)
