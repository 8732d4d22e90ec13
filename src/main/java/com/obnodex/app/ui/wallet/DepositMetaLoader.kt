package com.obnodex.app.ui.wallet

import app.ui.bid.GameListAdapter
import android.view.View
import com.obnodex.app.ObnoDexApp
import com.obnodex.app.R
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.data.repo.WalletRepository

class DepositMetaLoader(
    private val activity: DepositActivity,
    private val quickAmountsCallback: GameListAdapter
) {
    /**
     * Every path, including a null body or a thrown exception, ends by setting quick amounts and
     * refreshing payment options, so the screen is never left without choices.
     */
    suspend fun load() {
        try {
            val api = RetrofitClient.api(ObnoDexApp.instance.prefs)
            val res = api.depositMeta()
            val data = res.body()?.data
            if (data != null) {
                activity.minDeposit = data.minDeposit
                activity.whatsapp = data.whatsapp ?: ""
                // Unlike the other fields, mobile keeps its previous value when the server omits
                // it instead of resetting to empty.
                activity.mobile = data.mobile ?: activity.mobile
                activity.upi = data.upi ?: ""
                activity.qr = data.qr ?: ""
                activity.bankName = data.bankName ?: ""
                activity.accountNo = data.accountNo ?: ""
                activity.ifsc = data.ifsc ?: ""
                activity.gatewayEnabled = data.gatewayEnabled
                activity.upiAvailable = data.nativeUpi || !activity.upi.isBlank()
                data.gatewayType
                // UPI counts as active whenever the gateway is enabled, even with no UPI id.
                activity.upiActive = activity.upiAvailable || data.upiEnabled || !activity.upi.isBlank() || activity.gatewayEnabled
                activity.binding.btnUpiGpay.visibility = if (data.showUpiGpay) View.VISIBLE else View.GONE
                activity.binding.btnUpiPhonepe.visibility = if (data.showUpiPhonepe) View.VISIBLE else View.GONE
                activity.binding.btnUpiPaytm.visibility = if (data.showUpiPaytm) View.VISIBLE else View.GONE
                activity.qrAvailable = data.qrEnabled || !activity.qr.isBlank()
                activity.bankAvailable = data.bankEnabled || !activity.accountNo.isBlank()
                // Explicit payment modes from the server override the flags derived above
                val modes = (data.paymentModes ?: emptyList()).map { it.lowercase() }.filter { it == "upi" || it == "gateway" || it == "qr" || it == "bank" }
                // Unknown mode names are filtered out, so a list holding only unrecognised entries
                // leaves the derived flags untouched.
                if (modes.isNotEmpty()) {
                    // The gateway is never switched off here; QR and bank follow the list alone,
                    // even when their details were sent.
                    activity.gatewayEnabled = modes.contains("gateway") || activity.gatewayEnabled
                    activity.upiActive = modes.contains("upi") || activity.gatewayEnabled
                    activity.qrAvailable = modes.contains("qr")
                    activity.bankAvailable = modes.contains("bank")
                }
                activity.binding.etAmount.hint = activity.getString(R.string.hint_default_amount)
                val formatted = data.formattedBalance
                val qa = data.quickAmounts
                if (formatted != null) WalletRepository.updateBalance(formatted)
                // A missing or empty list falls back to 500, 1000, 2000, 5000 and 10000.
                quickAmountsCallback.setItems(if (qa.isNullOrEmpty()) listOf(500, 1000, 2000, 5000, 10000) else qa)
                DepositActivity.refreshPaymentOptions(activity)
            } else {
                quickAmountsCallback.setItems(listOf(500, 1000, 2000, 5000, 10000))
                DepositActivity.refreshPaymentOptions(activity)
            }
        } catch (e: Exception) {
            quickAmountsCallback.setItems(listOf(500, 1000, 2000, 5000, 10000))
            DepositActivity.refreshPaymentOptions(activity)
        }
    }
}
