/*
 * Wraps the JSON transactions array; the list stays null when that key is absent.
 */
package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

data class TxPayload(
    @SerializedName("transactions") val transactions: List<TxModel>? = null,
)
