/*
 * Loads the wallet statement and hands its transactions to the adapter. A failure only shows a
 * toast and leaves the current rows as they were.
 */
package com.obnodex.app.ui.wallet

import android.widget.Toast
import app.ui.bid.BidAdapter
import com.obnodex.app.ObnoDexApp
import com.obnodex.app.R
import com.obnodex.app.data.api.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** WalletTxActivity's load block: the wallet statement into the TxModel cards (BidAdapter type 5). */
class LoadTxCoroutine(
    private val adapter: BidAdapter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The toasts use the application context, because the block holds only the adapter.
        val context = ObnoDexApp.getAppContext()
        try {
            val res = RetrofitClient.api(ObnoDexApp.instance.prefs).walletStatement()
            val body = res.body()
            if (res.isSuccessful && body?.success == true) {
                // A success with no data clears the list.
                adapter.setItems(body.data?.transactions ?: emptyList())
            } else {
                Toast.makeText(context, body?.message ?: "Could not load the statement", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show()
        }
    }
}
