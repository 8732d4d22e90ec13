package listeners

import app.core.AppContainer
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.account.AddUpiActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Fills the payout-UPI field with the UPI id on file, if any.
 */
class AddUpiLoadCoroutine(
    private val activity: AddUpiActivity,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val upi = RetrofitClient.api(AppContainer.get().prefs).payoutUpi().body()?.data?.upiId
            if (!upi.isNullOrBlank()) activity.binding.edtUpiId.setText(upi)
        } catch (e: Exception) {
            // The field stays empty for a new entry.
        }
    }
}
