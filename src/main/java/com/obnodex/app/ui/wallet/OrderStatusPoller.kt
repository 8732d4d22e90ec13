package com.obnodex.app.ui.wallet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class OrderStatusPoller(
    private val activity: DepositActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** Launched from Java as the coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) = poll()

    // Checks the order status every 3 seconds until it is finished or the attempts run out
    suspend fun poll() {
        val maxAttempts = 20
        var attempts = 0
        while (attempts < maxAttempts) {
            // The delay comes first, so the first check runs 3 s after start; 20 attempts cover
            // about 60 s.
            delay(3000)
            if (activity.isFinished || activity.orderId.isBlank()) return
            activity.checkOrderStatus(activity.orderId, true)
            if (activity.isFinished) return
            attempts++
            if (attempts >= maxAttempts) return
        }
    }
}
