package listeners

import com.obnodex.app.ui.account.ForgotPasswordActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Started when the forgot-MPIN screen opens: arms the SMS consent listener, so a reset SMS that
 * arrives before the OTP panel is reached can still be read.
 */
class SmsConsentBlock(
    private val activity: ForgotPasswordActivity,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ForgotPasswordActivity.startSmsConsent(activity)
    }
}
