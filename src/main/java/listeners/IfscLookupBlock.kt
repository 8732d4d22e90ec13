/*
 * Runs as the coroutine behind the IFSC check on the bank-details screen. It makes one lookup
 * request. A usable answer fills the bank, branch, state and city fields, records selectedBankName
 * and reveals the extra-info group; anything else goes through clearBankInfo with a toast.
 */
package listeners

import android.view.View
import app.core.AppContainer
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.account.BankDetailsActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Looks up an IFSC code and shows the bank, branch, state and city; an unknown code clears them.
 */
class IfscLookupBlock(
    private val activity: BankDetailsActivity,
    private val ifsc: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A thrown network error and a body whose success flag is not true both become null here,
        // so both take the same not-found path below.
        val bank = try {
            val body = RetrofitClient.api(AppContainer.get().prefs).ifscLookup(ifsc).body()
            if (body?.success == true) body.data else null
        } catch (e: Exception) {
            null
        }
        // A success with a blank bank name also counts as not found, so selectedBankName is only
        // ever set here to a non-blank value.
        if (bank == null || bank.bankName.isNullOrBlank()) {
            BankDetailsActivity.clearBankInfo(activity)
            activity.showToast("IFSC code not found")
            return
        }
        activity.selectedBankName = bank.bankName
        activity.binding.edtBankName.setText(bank.bankName)
        activity.binding.edtBranchName.setText(bank.branch.orEmpty())
        activity.binding.edtBankState.setText(bank.state.orEmpty())
        activity.binding.edtBankCity.setText(bank.city.orEmpty())
        activity.binding.llBankOtherInfo.visibility = View.VISIBLE
    }
}
