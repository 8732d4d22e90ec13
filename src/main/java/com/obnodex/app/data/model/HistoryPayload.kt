package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * items can be null as well as empty, so callers must handle both.
 */
data class HistoryPayload(
    @field:JsonKey("items") val items: List<HistoryItem>? = null,
)
