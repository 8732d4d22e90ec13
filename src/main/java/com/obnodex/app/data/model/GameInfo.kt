package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class GameInfo(
    @field:JsonKey("id") val id: Int = 0,
    @field:JsonKey("name") val name: String = "",
)
