/*
 * Coroutine behind the register button. It makes one register call with the name and MPIN given
 * here plus the mobile, OTP and referral read from the activity. On success it stores the session,
 * balance and remembered mobile, syncs the push token and flips the AppState flags before the
 * success dialog. The finally block clears busy and re-enables the button on every outcome.
 */
package listeners

import app.core.AppContainer
import com.obnodex.app.R
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.data.repo.WalletRepository
import com.obnodex.app.ui.account.RegisterActivity
import core.AppState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import util.FcmTokenSync

/**
 * Creates the account (action=register) with the verified OTP and saves the session the same way
 * as a login, so the main screen opens signed in.
 */
class RegisterBlock(
    private val activity: RegisterActivity,
    private val name: String,
    private val mpin: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val prefs = AppContainer.get().prefs
            val response = RetrofitClient.api(prefs)
                .register(name, activity.mobile, mpin, activity.otp, activity.referral)
            val body = response.body()
            val token = body?.data?.token
            // A non-2xx status, a success flag that is not true or a blank token each count as
            // failure; without a server message the code is shown, e.g. "Registration failed
            // (409)".
            if (!response.isSuccessful || body?.success != true || token.isNullOrBlank()) {
                activity.showError(body?.message ?: "Registration failed (${response.code()})")
                return
            }
            val user = body.data?.user
            // The server's formatted balance wins; otherwise the numeric balance gets two
            // decimals, so 1234.5 becomes "1234.50", and a missing user gives "0.00".
            val balanceText = user?.formattedBalance ?: String.format("%.2f", user?.balance ?: 0.0)
            // The entered name and the activity's mobile fill in when the user object leaves them
            // out.
            prefs.saveSession(token, user?.name ?: name, user?.mobile ?: activity.mobile, balanceText)
            WalletRepository.updateBalance(balanceText, prefs)
            prefs.setRememberMobile(activity.mobile)
            FcmTokenSync.sync(activity)
            // The global login flags change only after the session and balance have been stored.
            AppState.loggedIn = true
            AppState.sessionExpired = false
            activity.showSuccessDialog(body.message ?: "Your account is ready.")
        } catch (e: Exception) {
            activity.showError(activity.getString(R.string.network_error))
        } finally {
            // Runs after success, failure and exceptions alike, so each attempt ends with the
            // screen ready for another tap.
            activity.busy = false
            activity.btnRegister.isEnabled = true
        }
    }
}
