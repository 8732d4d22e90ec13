/*
 * Runs one of three deposit-screen actions by mode: 0 re-checks the order status while polling or
 * else shows a success result, 1 reveals the UTR panel with the order summary, and any other mode
 * closes the activity.
 */
package com.obnodex.app.ui.wallet

import android.view.View

class DepositResultAction(
    private val mode: Int,
    private val activity: DepositActivity
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                if (activity.isPolling) {
                    activity.checkOrderStatus(activity.orderId, false)
                } else {
                    activity.showResult("SUCCESS", "", "", "", true)
                }
            }
            1 -> {
                activity.binding.panelUtr.visibility = View.VISIBLE
                activity.binding.tvOrderId.text =
                    "Order: " + activity.orderId + " · ₹" + activity.amount.toInt()
            }
            else -> activity.finish()
        }
    }
}
