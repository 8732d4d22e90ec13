package com.obnodex.app.ui.wallet

import android.widget.Toast
import com.obnodex.app.ObnoDexApp
import com.obnodex.app.R
import com.obnodex.app.data.api.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Asks the server for the status of [orderId]; with a [ref] (the UPI reference) it is a verify
 * call. The answer goes to DepositActivity.onStatus. Launched from Java as the coroutine block.
 */
class DepositStatusTask(
    private val activity: DepositActivity,
    private val orderId: String,
    private val ref: String?,
    private val silent: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val api = RetrofitClient.api(ObnoDexApp.instance.prefs)
            val res = if (ref.isNullOrBlank()) api.depositStatus(orderId) else api.depositVerify(orderId, ref)
            val body = res.body()
            val data = body?.data
            if (res.isSuccessful && body?.success == true && data != null) {
                activity.onStatus(data.status, data.formattedBalance, data.amount, data.utr, silent)
            } else if (!silent) {
                Toast.makeText(activity, body?.message ?: "Could not check the payment", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            if (!silent) Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show()
        }
    }
}
