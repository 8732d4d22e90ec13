/*
 * Routes a received code or SMS consent Intent to the login activity, according to the kind fixed
 * at construction.
 */
package app.auth.login

import android.content.Intent
import com.obnodex.app.ui.auth.LoginActivity

class LoginCodeHandler(
    private val activity: LoginActivity,
    private val kind: Int
) : (Any) -> Unit {

    // Kind 3 receives the SMS consent Intent; the other kinds receive a code.
    override fun invoke(value: Any) = if (kind == 3) handleIntent(value as Intent) else handleCode(value as String)

    fun handleCode(code: String) {
        // Kind 0 verifies the OTP directly, kind 1 fills the password field and then submits
        // login, and other kinds run verification on the UI thread.
        when (kind) {
            0 -> activity.verifyOtp(code)
            1 -> {
                activity.binding.etPassword.setText(code)
                activity.submitLogin(code)
            }
            else -> activity.runOnUiThread { activity.verifyOtp(code) }
        }
    }

    fun handleIntent(intent: Intent) {
        try {
            activity.activityLauncher.launch(intent)
        } catch (ignored: Throwable) {
        }
    }
}
