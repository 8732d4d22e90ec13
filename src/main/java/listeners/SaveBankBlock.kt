/*
 * Coroutine that sends the holder name, account number, IFSC and bank name in one save request.
 * The body's success flag decides the outcome: a toast and finish on acceptance, otherwise a toast
 * with the server's message or the network-error string.
 */
package listeners

import app.core.AppContainer
import com.obnodex.app.R
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.account.BankDetailsActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the payout bank account; the screen closes when the server accepts it.
 */
class SaveBankBlock(
    private val activity: BankDetailsActivity,
    private val holderName: String,
    private val accountNo: String,
    private val ifsc: String,
    private val bankName: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val body = RetrofitClient.api(AppContainer.get().prefs)
                .saveBankDetails(holderName, accountNo, ifsc, bankName).body()
            // A missing body is treated like a refusal and gets the failure toast.
            if (body?.success == true) {
                activity.showToast(body.message ?: "Bank details saved")
                activity.finish()
                return
            }
            activity.showToast(body?.message ?: "Failed to save bank details")
        } catch (e: Exception) {
            activity.showToast(activity.getString(R.string.network_error))
        }
        // Only the refusal and exception paths reach this line, because success returns early; the
        // action button is re-enabled for a retry.
        activity.binding.incButton.btnAction.isEnabled = true
    }
}
