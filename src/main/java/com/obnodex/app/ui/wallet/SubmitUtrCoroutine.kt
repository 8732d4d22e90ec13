/*
 * Sends the user's UTR with the current order ID and amount to the server and reports the outcome
 * in a toast. The submit button is disabled for the call and re-enabled in finally, so it becomes
 * usable again after a failure or an exception.
 */
package com.obnodex.app.ui.wallet

import android.widget.Toast
import com.obnodex.app.ObnoDexApp
import com.obnodex.app.R
import com.obnodex.app.data.api.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SubmitUtrCoroutine(
    private val activity: DepositActivity,
    private val utr: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** Launched from Java as the coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) = submit()

    suspend fun submit() {
        try {
            activity.binding.btnSubmitUtr.isEnabled = false
            val api = RetrofitClient.api(ObnoDexApp.instance.prefs)
            val res = api.depositSubmitUtr(activity.orderId, utr, activity.amount.toString())
            val data = res.body()
            // Success needs both an HTTP success code and success == true in the body. Otherwise
            // the server's message or a fallback is shown and the screen stays open.
            if (res.isSuccessful && data?.success == true) {
                Toast.makeText(activity, data.message ?: "UTR submitted — wait for approval", Toast.LENGTH_LONG).show()
                activity.finish()
            } else {
                Toast.makeText(activity, res.body()?.message ?: "Submit failed", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show()
        } finally {
            activity.binding.btnSubmitUtr.isEnabled = true
        }
    }
}
