/*
 * Fetches deposit settings from the server and copies them into the activity's payment details,
 * UPI button visibility and availability flags. Availability is first derived from server booleans
 * and non-blank details; a recognised payment-mode list, when present, then replaces that result.
 * Each of the three paths (data present, null data, thrown exception) ends by filling the
 * quick-amount chips and calling refreshPaymentOptions.
 */
package com.obnodex.app.ui.wallet

import app.ui.bid.GameListAdapter
import android.view.View
import com.obnodex.app.ObnoDexApp
import com.obnodex.app.R
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.data.repo.WalletRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DepositMetaLoader(
    private val activity: DepositActivity,
    private val quickAmountsAdapter: GameListAdapter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** Launched from Java as the coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        try {
            val api = RetrofitClient.api(ObnoDexApp.instance.prefs)
            val res = api.depositMeta()
            // A null body or null data both reach the else branch, which uses the default amounts.
            val data = res.body()?.data
            if (data != null) {
                activity.minAmount = data.minDeposit
                activity.supportNumber = data.whatsapp ?: ""
                // Keeps the current mobile number when the server sends none, while the other
                // missing details are cleared to empty strings.
                activity.mobileNumber = data.mobile ?: activity.mobileNumber
                activity.upiId = data.upi ?: ""
                activity.qr = data.qr ?: ""
                activity.bankName = data.bankName ?: ""
                activity.bankAccount = data.accountNo ?: ""
                activity.ifscCode = data.ifsc ?: ""
                activity.gatewayEnabled = data.gatewayEnabled
                activity.upiAvailable = data.nativeUpi || !activity.upiId.isBlank()
                // UPI counts as active if native UPI, the UPI flag, a non-blank UPI ID or the
                // gateway is on.
                activity.upiActive = activity.upiAvailable || data.upiEnabled || !activity.upiId.isBlank() || activity.gatewayEnabled
                activity.binding.btnUpiGpay.visibility = if (data.showUpiGpay) View.VISIBLE else View.GONE
                activity.binding.btnUpiPhonepe.visibility = if (data.showUpiPhonepe) View.VISIBLE else View.GONE
                activity.binding.btnUpiPaytm.visibility = if (data.showUpiPaytm) View.VISIBLE else View.GONE
                activity.qrAvailable = data.qrEnabled || !activity.qr.isBlank()
                activity.bankAvailable = data.bankEnabled || !activity.bankAccount.isBlank()
                // Explicit payment modes from the server override the flags derived above
                val modes = (data.paymentModes ?: emptyList()).map { it.lowercase() }.filter { it == "upi" || it == "gateway" || it == "qr" || it == "bank" }
                // Example: modes ["QR", "bank"] (case is ignored) make qrAvailable and
                // bankAvailable true, and upiActive true only if the gateway was already on.
                // Unrecognised entries are dropped, so a list holding only those keeps the derived
                // flags. The gateway can be switched on here but never off.
                if (modes.isNotEmpty()) {
                    activity.gatewayEnabled = modes.contains("gateway") || activity.gatewayEnabled
                    activity.upiActive = modes.contains("upi") || activity.gatewayEnabled
                    activity.qrAvailable = modes.contains("qr")
                    activity.bankAvailable = modes.contains("bank")
                }
                activity.binding.etAmount.hint = activity.getString(R.string.hint_default_amount)
                val formatted = data.formattedBalance
                val qa = data.quickAmounts
                // Only a non-null formatted balance is pushed to the repository.
                if (formatted != null) WalletRepository.updateBalance(formatted)
                quickAmountsAdapter.setItems(if (qa.isNullOrEmpty()) listOf(500, 1000, 2000, 5000, 10000) else qa)
                DepositActivity.refreshPaymentOptions(activity)
            } else {
                quickAmountsAdapter.setItems(listOf(500, 1000, 2000, 5000, 10000))
                DepositActivity.refreshPaymentOptions(activity)
            }
        } catch (e: Exception) {
            quickAmountsAdapter.setItems(listOf(500, 1000, 2000, 5000, 10000))
            DepositActivity.refreshPaymentOptions(activity)
        }
    }
}
