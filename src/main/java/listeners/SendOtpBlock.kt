/*
 * Coroutine for the send step of forgot-MPIN. It makes two calls in order, the registration check
 * and then the reset-OTP request, and either one stops the flow with a message when it fails. Only
 * when both succeed does it record otpSent and otpMobile on the activity and hand over to
 * showOtpPanel, the countdown and the SMS listener.
 */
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
 * Forgot MPIN, step 1: checks that the number has an account, then asks for a reset OTP. On
 * success the OTP panel opens with its countdown and the SMS listener.
 */
class SendOtpBlock(
    private val activity: ForgotPasswordActivity,
    private val mobile: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val api = RetrofitClient.api(AppContainer.get().prefs)
            // The check has to pass before the reset call, so no OTP is requested for a number
            // without an account.
            val check = api.checkMobile(mobile).body()
            if (check?.success != true) {
                showMessage(check?.message ?: "Mobile number not registered")
                return
            }
            val body = api.forgot(mobile).body()
            if (body?.success != true) {
                showMessage(body?.message ?: "Failed to send OTP")
                return
            }
            activity.otpSent = true
            // Keeps the number the OTP was actually sent to, for the later reset step.
            activity.otpMobile = mobile
            // Hides any earlier error text before the OTP panel appears.
            activity.binding.tvMsg.visibility = View.GONE
            activity.showOtpPanel()
            ForgotPasswordActivity.startOtpTimer(activity)
            ForgotPasswordActivity.startSmsConsent(activity)
            Toast.makeText(activity, body.message ?: "OTP sent successfully", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            showMessage(activity.getString(R.string.network_error))
        } finally {
            // Runs on every path, including the early returns, so the in-progress flag is cleared
            // and the button label restored whether or not an OTP went out.
            activity.sendInProgress = false
            activity.binding.btnSendOtp.isEnabled = true
            activity.binding.btnSendOtp.text = "SEND OTP"
        }
    }

    /**
     * Shows a message both inline in tvMsg and as a short toast.
     */
    private fun showMessage(message: String) {
        activity.binding.tvMsg.visibility = View.VISIBLE
        activity.binding.tvMsg.text = message
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
