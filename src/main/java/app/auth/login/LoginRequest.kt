/*
 * Runs as a coroutine body that logs in with a mobile number and password. On success it stores
 * the session, updates the wallet balance, syncs the FCM token, flags global state as logged in
 * and opens the main screen. Failures reset the MPIN input and show an error, and the finally
 * block always releases the guard and re-enables the login button.
 */
package app.auth.login

import android.content.Intent
import com.obnodex.app.R
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.auth.LoginActivity
import com.obnodex.app.ui.main.MainActivity
import core.AppState
import com.obnodex.app.data.repo.WalletRepository
import util.FcmTokenSync
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoginRequest(
    private val activity: LoginActivity,
    private val mobile: String,
    private val password: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        try {
            val response =
                RetrofitClient.api(activity.getAppPrefs())
                    .login(mobile, password)

            val body = response.body()

            // A response counts as a failure unless it is HTTP-successful, reports success and
            // carries a non-blank token, which is what makes the later non-null assertions on data
            // and token hold.
            if (!response.isSuccessful || body?.success != true || body.data?.token.isNullOrBlank()) {
                val message = body?.message ?: "Login failed (${response.code()})"
                activity.showError(message)
                activity.mpinInput?.let {
                    it.submitted = false
                    it.clear()
                }
                activity.showLoginPanel(mobile)
                return
            }

            val data = body.data!!
            val balanceText =
                data.user?.formattedBalance ?: String.format("%.2f", data.user?.balance ?: 0.0)

            activity.getAppPrefs().saveSession(
                data.token!!,
                data.user?.name,
                data.user?.mobile ?: mobile,
                balanceText
            )
            WalletRepository.updateBalance(balanceText, activity.getAppPrefs())
            activity.getAppPrefs().setRememberMobile(mobile)
            FcmTokenSync.sync(activity)
            AppState.loggedIn = true
            AppState.sessionExpired = false

            activity.startActivity(
                Intent(activity, MainActivity::class.java)
                    .putExtra("from_login", true)
            )

            activity.finish()

        } catch (e: Exception) {
            activity.mpinInput?.submitted = false
            activity.showError(
                activity.getString(R.string.network_error)
            )
        } finally {
            activity.pendingGuard?.release()
            activity.binding.btnLogin.isEnabled = true
        }
    }
}
