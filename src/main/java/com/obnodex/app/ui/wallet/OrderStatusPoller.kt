package com.obnodex.app.ui.wallet

import kotlinx.coroutines.delay

class OrderStatusPoller(private val activity: DepositActivity) {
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
