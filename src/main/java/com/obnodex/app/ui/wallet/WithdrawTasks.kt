/*
 * Two coroutine bodies that WithdrawActivity launches in its lifecycle scope; both write straight
 * into the activity's public fields and views. The meta task copies the balance, limits, open flag
 * and payout details, then calls refreshPayout and onInputChanged so the chips, hint and button
 * match the new values. The submit task posts the amount and method; on success it opens the
 * withdrawal history and finishes the activity. Its finally block then clears submitting and
 * refreshes the button state.
 */
package com.obnodex.app.ui.wallet

import android.content.Intent
import android.widget.Toast
import com.obnodex.app.ObnoDexApp
import com.obnodex.app.R
import com.obnodex.app.data.api.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.obnodex.app.data.repo.WalletRepository

/** WithdrawActivity: balance, limits, timing and the payout details on file. */
class WithdrawMetaTask(
    private val activity: WithdrawActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val res = RetrofitClient.api(ObnoDexApp.instance.prefs).withdrawMeta()
            val body = res.body()
            val meta = body?.data
            // A null data object counts as a failure even when the success flag is true.
            if (res.isSuccessful && body?.success == true && meta != null) {
                activity.balance = meta.balance
                activity.minWithdraw = meta.minWithdraw
                activity.maxWithdraw = meta.maxWithdraw
                // A null from the server becomes "", which the activity reads as not on file.
                activity.upiId = meta.upiId ?: ""
                activity.bankName = meta.bankName ?: ""
                activity.bankAccount = meta.accountNo ?: ""
                activity.isOpen = meta.isOpen
                // The formatted balance also goes to WalletRepository, whose balanceStore
                // WalletFragment collects, so the wallet tab shows the new value too.
                meta.formattedBalance?.let { WalletRepository.updateBalance(it) }
                // Without a formatted balance, the number is shown with two decimals: 1234.5
                // becomes "1234.50".
                activity.tvBalance.text = "Balance: ₹ " + (meta.formattedBalance ?: String.format(java.util.Locale.US, "%.2f", meta.balance))
                activity.tvTiming.text = meta.timingText ?: ""
                // refreshPayout runs first because it may switch method, and the hasPayout check
                // in onInputChanged reads method.
                activity.refreshPayout()
                activity.onInputChanged()
            } else {
                Toast.makeText(activity, body?.message ?: "Could not load withdraw details", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show()
        }
    }
}

/** Sends the withdrawal request; on success the withdrawal history opens in its place. */
class WithdrawSubmitTask(
    private val activity: WithdrawActivity,
    private val amount: Double,
    private val method: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The amount is sent as Double.toString, so 500 is sent as "500.0".
            val res = RetrofitClient.api(ObnoDexApp.instance.prefs).withdrawSubmit(amount.toString(), method)
            val body = res.body()
            if (res.isSuccessful && body?.success == true) {
                Toast.makeText(activity, body.message ?: "Withdrawal request sent", Toast.LENGTH_LONG).show()
                activity.startActivity(Intent(activity, HistoryActivity::class.java).putExtra("type", "withdraw"))
                // Finishing the form means that going back from the history skips the withdraw
                // screen.
                activity.finish()
            } else {
                Toast.makeText(activity, body?.message ?: "Withdrawal failed", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show()
        } finally {
            // Runs after success, failure and exceptions, so after a failure the button turns on
            // again once the amount still passes the checks.
            activity.submitting = false
            activity.onInputChanged()
        }
    }
}
