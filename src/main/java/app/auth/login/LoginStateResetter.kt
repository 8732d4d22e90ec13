package app.auth.login

import com.obnodex.app.ui.auth.LoginActivity

class LoginStateResetter(
    private val kind: Int,
    private val activity: LoginActivity
) {

    fun reset() {
        // Resetting only re-evaluates whether the continue button is enabled.
        activity.updateContinueButton()
    }
}
