/*
 * Callable that refreshes the login activity's continue button when invoked.
 */
package app.auth.login

import com.obnodex.app.ui.auth.LoginActivity

class LoginStateResetter(
    private val activity: LoginActivity,
    private val kind: Int
) : () -> Unit {

    override fun invoke() = reset()

    fun reset() {
        activity.updateContinueButton()
    }
}
