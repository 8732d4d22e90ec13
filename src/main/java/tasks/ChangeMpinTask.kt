/*
 * Sends the old, new and confirm MPIN to the server in a single call. The server alone decides
 * whether they are valid, because no check is made here before sending. The outcome is either the
 * screen closing or a visible message with the Update button usable again.
 */
package tasks

import android.view.View
import android.widget.Toast
import app.core.AppContainer
import com.obnodex.app.R
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.databinding.ActivityChangeMpinBinding
import com.obnodex.app.ui.profile.ChangeMpinActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Changes the signed-in user's MPIN. Success closes the screen with the server's message; a
 * refusal (for example a wrong current MPIN) shows the message in tvMsg and re-enables Update.
 */
class ChangeMpinTask(
    private val oldMpin: String,
    private val newMpin: String,
    private val confirmMpin: String,
    private val activity: ChangeMpinActivity,
    private val binding: ActivityChangeMpinBinding,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val body = RetrofitClient.api(AppContainer.get().prefs)
                .changeMpin(oldMpin, newMpin, confirmMpin).body()
            // success must be exactly true; a null body, as on an error HTTP status, counts as a
            // refusal.
            if (body?.success == true) {
                Toast.makeText(activity, body.message ?: "MPIN changed successfully", Toast.LENGTH_SHORT).show()
                activity.finish()
                // Returning here skips re-enabling the button, because the screen is closing.
                return
            }
            showMessage(body?.message ?: "Failed to change MPIN")
        } catch (e: Exception) {
            // Any thrown exception, such as a lost connection, shows the generic network error
            // string, not the exception's own text.
            showMessage(activity.getString(R.string.network_error))
        }
        // Reached after either failure path, so the user can correct the input and submit again.
        binding.btnUpdate.isEnabled = true
    }

    private fun showMessage(message: String) {
        binding.tvMsg.text = message
        binding.tvMsg.visibility = View.VISIBLE
    }
}
