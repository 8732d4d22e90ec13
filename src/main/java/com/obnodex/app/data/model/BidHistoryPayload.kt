package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/** The `data` of bidHistory() and myBids(). */
data class BidHistoryPayload(
    @SerializedName("bids") val bids: List<BidModel>? = null,
)
