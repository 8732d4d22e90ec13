package lockflow

import com.obnodex.app.R
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.lock.BiometricLockActivity
import app.core.AppContainer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Unlock with the MPIN: the same login call as the sign-in screen (mobile + MPIN). Success saves
 * the fresh session and opens the app; a failure shows the message and lets the user try again.
 */
class LoginCoroutine(
    private val activity: BiometricLockActivity,
    private val mobile: String,
    private val pin: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = AppContainer.get().prefs
        try {
            val response = RetrofitClient.api(prefs).login(mobile, pin)
            val body = response.body()
            val data = body?.data
            if (!response.isSuccessful || body?.success != true || data?.token.isNullOrBlank()) {
                fail(body?.message ?: "Login failed (${response.code()})")
                return
            }
            val balanceText = data!!.user?.formattedBalance ?: String.format("%.2f", data.user?.balance ?: 0.0)
            prefs.saveSession(data.token!!, data.user?.name, data.user?.mobile ?: mobile, balanceText)
            activity.verifying = false
            BiometricLockActivity.goToMainAndFinish(activity)
        } catch (e: Exception) {
            fail(activity.getString(R.string.network_error))
        }
    }

    private fun fail(message: String) {
        activity.verifying = false
        activity.binding.btnLogin.isEnabled = true
        activity.pinController?.clear()
        activity.showError(message)
    }
}
