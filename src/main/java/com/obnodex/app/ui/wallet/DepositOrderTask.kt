/*
 * Makes one create-order request, with the amount sent as text and the optional app id. It then
 * passes the new order to the activity or shows the failure in a short toast.
 */
package com.obnodex.app.ui.wallet

import android.widget.Toast
import com.obnodex.app.ObnoDexApp
import com.obnodex.app.R
import com.obnodex.app.data.api.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Creates a deposit order for [mode] ("upi", "gateway", "qr" or "bank") and hands it to
 * DepositActivity.onOrderCreated. Launched from Java as the coroutine block.
 */
class DepositOrderTask(
    private val activity: DepositActivity,
    private val amount: Double,
    private val mode: String,
    private val app: UpiApp?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val api = RetrofitClient.api(ObnoDexApp.instance.prefs)
            // Double.toString sends 500.0 for an amount of 500, so that text is what the server
            // receives.
            val res = api.depositCreateOrder(amount.toString(), mode, app?.id)
            val body = res.body()
            val order = body?.data
            val id = order?.orderId
            // All three must hold. A 200 reply whose body says success false, or one with a blank
            // order id, falls through to the server's message.
            if (res.isSuccessful && body?.success == true && !id.isNullOrBlank()) {
                activity.onOrderCreated(mode, app, id, order.paymentUrl, order.upiIntent)
            } else {
                Toast.makeText(activity, body?.message ?: "Could not create the order", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show()
        }
    }
}
