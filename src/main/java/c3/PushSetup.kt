package c3

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.push.ObnoDexFirebaseMessagingService
import app.core.AppContainer
import kotlinx.coroutines.launch

/**
 * Push setup at start: the notification channel, then the stored push token is sent to the
 * backend (push.php) for a signed-in user. Failures are ignored: push is optional.
 */
object PushSetup {

    @JvmStatic
    fun init(activity: Activity) {
        ObnoDexFirebaseMessagingService.ensureChannel(activity)
        val token = ObnoDexFirebaseMessagingService.savedToken(activity) ?: return
        val prefs = AppContainer.get().prefs
        if (!prefs.isLoggedIn) return
        val owner = activity as? LifecycleOwner ?: return
        owner.lifecycleScope.launch {
            try {
                RetrofitClient.api(prefs).pushRegister(token, "android")
            } catch (e: Exception) {
                // Push registration is retried on the next start.
            }
        }
    }
}
