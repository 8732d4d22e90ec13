/*
 * Maps a JSON object's id and name keys onto two Gson-read properties.
 */
package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

data class GameInfo(
    @field:SerializedName("id") val id: Int = 0,
    @field:SerializedName("name") val name: String = "",
)
