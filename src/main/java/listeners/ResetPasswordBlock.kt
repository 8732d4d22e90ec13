package listeners

import android.view.View
import android.widget.Toast
import app.core.AppContainer
import com.obnodex.app.R
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.account.ForgotPasswordActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Forgot MPIN, last step: sets the new MPIN with the SMS OTP. On success the screen closes and the
 * user signs in with the new MPIN; on failure the server's message is shown and the form stays.
 */
class ResetPasswordBlock(
    private val mobile: String,
    private val otp: String,
    private val mpin: String,
    private val activity: ForgotPasswordActivity,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val prefs = AppContainer.get().prefs
            val body = RetrofitClient.api(prefs).reset(mobile, otp, mpin).body()
            if (body?.success == true) {
                prefs.setRememberMobile(mobile)
                Toast.makeText(activity, body.message ?: "MPIN reset successfully", Toast.LENGTH_SHORT).show()
                activity.finish()
                return
            }
            showMessage(body?.message ?: "Failed to reset MPIN")
        } catch (e: Exception) {
            showMessage(activity.getString(R.string.network_error))
        }
        activity.mpinGroup?.submitted = false
        activity.confirmMpinGroup?.submitted = false
        activity.binding.btnReset.isEnabled = true
        activity.binding.btnReset.text = "RESET MPIN"
    }

    private fun showMessage(message: String) {
        activity.binding.tvMsg.visibility = View.VISIBLE
        activity.binding.tvMsg.text = message
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
