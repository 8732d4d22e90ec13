package app.auth.login

import android.content.Intent
import com.obnodex.app.ui.auth.LoginActivity

class LoginCodeHandler(
    private val kind: Int,
    private val activity: LoginActivity
) {

    fun handleCode(code: String) {
        // Kind 0 verifies the OTP directly and kind 1 submits the code as a password; any other
        // kind verifies on the UI thread.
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
