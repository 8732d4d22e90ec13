/*
 * Starts payment of the given amount, using the "qr" method for mode 0 and "bank" for any other
 * mode.
 */
package com.obnodex.app.ui.wallet

class TransferPayAction(
    private val mode: Int,
    private val activity: DepositActivity,
    private val amount: Double
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> DepositActivity.startPayment(activity, amount, "qr")
            else -> DepositActivity.startPayment(activity, amount, "bank")
        }
    }
}
