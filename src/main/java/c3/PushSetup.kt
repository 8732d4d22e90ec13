package c3

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.core.AppContainer
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.push.ObnoDexFirebaseMessagingService
import kotlinx.coroutines.launch

/**
 * Push setup at start: the notification channel, and the stored push token handed to the backend
 * (push.php) for a signed-in user. Failures are ignored: push is optional.
 */
object PushSetup {

    @JvmStatic
    fun init(activity: Activity) {
        ObnoDexFirebaseMessagingService.ensureChannel(activity)
    }

    /** Sends the push token the service stored (onNewToken) while the screen is alive. */
    @JvmStatic
    fun syncToken(activity: Activity) {
        val token = ObnoDexFirebaseMessagingService.savedToken(activity) ?: return
        val prefs = AppContainer.get().prefs
        if (!prefs.isLoggedIn) return
        val owner = activity as? LifecycleOwner ?: return
        owner.lifecycleScope.launch {
            try {
                RetrofitClient.api(prefs).pushRegister(token, "android")
            } catch (e: Exception) {
                // Sent again on the next start.
            }
        }
    }
}
