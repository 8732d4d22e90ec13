/*
 * Runs as a coroutine body that verifies the entered OTP for the activity's mobile number. It
 * picks the register or login type from the activity's mode and hands control to the activity's
 * verified callback on success.
 */
package app.auth.login

import com.obnodex.app.R
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.auth.LoginActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class VerifyOtpRequest(
    private val activity: LoginActivity,
    private val otp: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        try {
            val type =
                if (activity.isRegisterMode) "register" else "login"

            val response =
                RetrofitClient.api(activity.getAppPrefs())
                    .verifyOtp(activity.mobileNumber, otp, type)

            val body = response.body()

            if (response.isSuccessful && body?.success == true) {
                // The verified code is stored before onOtpVerified runs, so the callback can read
                // it.
                activity.otpCode = otp
                activity.otpSent = true
                activity.onOtpVerified()

            } else {
                // On rejection the OTP input is cleared and unmarked, so a new code can be entered
                // and submitted.
                activity.otpInput?.let {
                    it.submitted = false
                    it.clear()
                }
                activity.showError(
                    body?.message ?: "Invalid OTP"
                )
            }
        } catch (e: Exception) {
            activity.otpInput?.submitted = false
            activity.showError(
                activity.getString(R.string.network_error)
            )
        }
    }
}
