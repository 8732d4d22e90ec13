package util

import android.content.Context
import app.core.AppContainer
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.push.ObnoDexFirebaseMessagingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * After a sign-in, hands the device's stored push token to the backend (push.php) for the new
 * session. It runs on its own scope because the login screen closes right away. Push is optional:
 * no token or a failed call changes nothing.
 */
object FcmTokenSync {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmStatic
    fun sync(context: Context) {
        val token = ObnoDexFirebaseMessagingService.savedToken(context.applicationContext) ?: return
        val prefs = AppContainer.get().prefs
        scope.launch {
            try {
                RetrofitClient.api(prefs).pushRegister(token, "android")
            } catch (e: Exception) {
                // Sent again by the next start's push setup.
            }
        }
    }
}
