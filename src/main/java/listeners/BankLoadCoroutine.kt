package listeners

import app.core.AppContainer
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.account.BankDetailsActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Fills the form with the payout account on file, if any (the IFSC watcher then shows the bank).
 */
class BankLoadCoroutine(
    private val activity: BankDetailsActivity,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val bank = RetrofitClient.api(AppContainer.get().prefs).bankDetails().body()?.data ?: return
            if (bank.accountNo.isNullOrBlank()) return
            activity.binding.edtHolderName.setText(bank.holderName.orEmpty())
            activity.binding.edtAccountNo.setText(bank.accountNo)
            activity.binding.edtConfirmAccountNo.setText(bank.accountNo)
            activity.binding.edtIfscCode.setText(bank.ifsc.orEmpty())
        } catch (e: Exception) {
            // The form stays empty for a new entry.
        }
    }
}
