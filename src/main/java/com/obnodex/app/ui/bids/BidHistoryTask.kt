/*
 * Fetches one day's bids for a category through the Retrofit API. Every path ends in onBidsLoaded:
 * with the data on success, and with an empty list after a failed response or an exception. That
 * way the activity's progress bar is hidden in each case. A failed response toasts the server's
 * message or a generic text, and an exception toasts the network error string.
 */
package com.obnodex.app.ui.bids

import android.widget.Toast
import com.obnodex.app.ObnoDexApp
import com.obnodex.app.R
import com.obnodex.app.data.api.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** BidHistoryActivity.loadBids: all bids of [day] (yyyy-MM-dd) in [category]; paging is client-side. */
class BidHistoryTask(
    private val activity: BidHistoryActivity,
    private val day: String,
    private val category: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val res = RetrofitClient.api(ObnoDexApp.instance.prefs).bids(day, category)
            val body = res.body()
            if (res.isSuccessful && body?.success == true) {
                // Success needs both an HTTP 2xx and success true in the body; null data is passed
                // on as an empty list.
                activity.onBidsLoaded(body.data ?: emptyList())
            } else {
                Toast.makeText(activity, body?.message ?: "Could not load bids", Toast.LENGTH_SHORT).show()
                activity.onBidsLoaded(emptyList())
            }
        } catch (e: Exception) {
            Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show()
            activity.onBidsLoaded(emptyList())
        }
    }
}
