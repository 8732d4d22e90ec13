/*
 * Wraps a JSON items array as HistoryItem objects; items stays null when that key is absent.
 */
package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

data class HistoryPayload(
    @field:SerializedName("items") val items: List<HistoryItem>? = null,
)
