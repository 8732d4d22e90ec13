/*
 * Runs as a coroutine body that requests an OTP for the activity's mobile number with the given
 * type. On success it records whether the user already exists and starts the OTP timer. On failure
 * it either switches between login and register modes by matching the server message or shows the
 * resend option. The finally block always clears the busy flags and refreshes the continue button,
 * so another submit becomes possible.
 */
package app.auth.login

import android.view.View
import android.widget.Toast
import com.obnodex.app.R
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.auth.LoginActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SendOtpRequest(
    private val activity: LoginActivity,
    private val type: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        try {
            // The number itself comes from activity.mobileNumber.
            val response =
                RetrofitClient.api(activity.getAppPrefs())
                    .sendOtp(activity.mobileNumber, type)

            val body = response.body()

            if (response.isSuccessful && body?.success == true) {

                // Only the "login" type marks the user as existing, and any other type marks them
                // as new.
                activity.isExistingUser = (type == "login")

                LoginActivity.startOtpTimer(activity)

                Toast.makeText(
                    activity,
                    body.message ?: "OTP sent successfully",
                    Toast.LENGTH_SHORT
                ).show()

            } else {

                val errorMessage = body?.message ?: "Failed to send OTP"

                // Branches on case-insensitive substrings of the server message, and a message
                // matching neither phrase, including the default, falls through to the resend
                // path.
                when {

                    errorMessage.contains(
                        "not registered",
                        ignoreCase = true
                    ) -> {
                        activity.isExistingUser = false
                        activity.showEnterPanel()
                        activity.setRegisterMode(true)
                        activity.showError("No account found. Please register.")
                    }

                    errorMessage.contains(
                        "already registered",
                        ignoreCase = true
                    ) -> {
                        activity.isExistingUser = true
                        activity.showEnterPanel()
                        activity.setRegisterMode(false)
                        activity.showError("Already registered. Please login.")
                    }

                    else -> {
                        // Shows the resend link in place of the countdown so the user can retry
                        // right away.
                        activity.binding.llResendOtp.visibility = View.VISIBLE
                        activity.binding.llOtpTimer.visibility = View.GONE
                        activity.showError(errorMessage)
                    }
                }
            }

        } catch (e: Exception) {

            activity.binding.llResendOtp.visibility = View.VISIBLE
            activity.binding.llOtpTimer.visibility = View.GONE

            activity.showError(
                activity.getString(R.string.network_error)
            )

        } finally {
            activity.submitInProgress = false
            activity.busy = false
            activity.updateContinueButton()
        }
    }
}
