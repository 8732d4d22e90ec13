package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * A missing transactions list stays null, which differs from an empty list.
 */
data class TxPayload(
    @b_2("transactions") val transactions: List<TxModel>? = null,
)
