package com.obnodex.app.ui.wallet

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.obnodex.app.ObnoDexApp
import com.obnodex.app.data.api.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Asks the server for the order of the gateway page. SUCCESS closes the page with RESULT_OK,
 * FAILED with RESULT_CANCELED; a pending order stays open. Only a user-initiated check (the
 * button) says so in a toast. Returns true once the order is final.
 */
internal suspend fun checkGatewayStatus(activity: GatewayPaymentActivity, userInitiated: Boolean): Boolean {
    if (activity.completed || activity.orderId.isBlank()) return true
    val binding = activity.binding
    if (userInitiated) binding.progressLoading.visibility = View.VISIBLE
    try {
        val res = RetrofitClient.api(ObnoDexApp.instance.prefs).depositStatus(activity.orderId)
        val body = res.body()
        val status = body?.data?.status?.uppercase() ?: ""
        when (status) {
            "SUCCESS" -> {
                activity.completed = true
                binding.tvStatusTicker.text = "Payment successful"
                Toast.makeText(activity, "Payment successful", Toast.LENGTH_SHORT).show()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                return true
            }
            "FAILED" -> {
                activity.completed = true
                binding.tvStatusTicker.text = "Payment failed"
                Toast.makeText(activity, "Payment failed", Toast.LENGTH_SHORT).show()
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
                return true
            }
            else -> {
                binding.tvStatusTicker.text = "Waiting for payment…"
                if (userInitiated) {
                    Toast.makeText(activity, body?.message?.takeIf { !res.isSuccessful || body.success != true }
                        ?: "Payment not received yet", Toast.LENGTH_SHORT).show()
                }
            }
        }
    } catch (e: Exception) {
        if (userInitiated) Toast.makeText(activity, com.obnodex.app.R.string.network_error, Toast.LENGTH_SHORT).show()
    } finally {
        if (userInitiated) binding.progressLoading.visibility = View.GONE
    }
    return false
}

/** checkPaymentStatus: one check; the flag is true for the user's own tap on btnCheckStatus. */
class CheckStatusBlock(
    private val userInitiated: Boolean,
    private val activity: GatewayPaymentActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        checkGatewayStatus(activity, userInitiated)
    }
}

/** onResume: checks the open order silently every 5 s until it is final (at most 5 minutes). */
class ResumeBlock(
    private val activity: GatewayPaymentActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repeat(60) {
            delay(5000)
            if (checkGatewayStatus(activity, false)) return
        }
    }
}
