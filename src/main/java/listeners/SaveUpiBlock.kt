/*
 * Coroutine that posts the UPI id once and shows one short toast per outcome. It shows the
 * server's message or a default and then closes the screen on acceptance, shows the failure
 * message on refusal, and shows the network-error string when the call throws.
 */
package listeners

import android.widget.Toast
import app.core.AppContainer
import com.obnodex.app.R
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.account.AddUpiActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the payout UPI id; the screen closes when the server accepts it.
 */
class SaveUpiBlock(
    private val activity: AddUpiActivity,
    private val upi: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val body = RetrofitClient.api(AppContainer.get().prefs).savePayoutUpi(upi).body()
            // A null body and a false success flag both fall through to the failure toast.
            if (body?.success == true) {
                Toast.makeText(activity, body.message ?: "UPI ID saved", Toast.LENGTH_SHORT).show()
                activity.finish()
                return
            }
            Toast.makeText(activity, body?.message ?: "Failed to save UPI ID", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
        }
        // Reached only after a failure or exception, so the action button becomes usable again for
        // another attempt.
        activity.binding.incButton.btnAction.isEnabled = true
    }
}
