/*
 * Writes a value into the deposit screen, picking the target view by mode.
 */
package com.obnodex.app.ui.wallet

class DepositFieldUpdater(
    private val mode: Int,
    private val activity: DepositActivity
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val formatted = value as String
                activity.binding.tvBalance.text = "₹ " + formatted
            }
            else -> {
                // toInt truncates, so 1500.75 becomes 1500; a value that is not a Number throws
                // ClassCastException.
                val n = (value as Number).toInt()
                activity.binding.etAmount.setText(n.toString())
            }
        }
    }
}
