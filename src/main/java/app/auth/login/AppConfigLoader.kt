/*
 * Runs as a coroutine body that fetches the app configuration and copies its support contacts onto
 * the login activity.
 */
package app.auth.login

import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.auth.LoginActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AppConfigLoader(
    private val activity: LoginActivity,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        try {
            val response = RetrofitClient.api(activity.getAppPrefs()).appConfig()
            val support = response.body()?.data?.support

            activity.supportWhatsApp = support?.whatsapp.orEmpty()
            // A blank or missing call number falls back to the WhatsApp value set just above, so
            // these two assignments must stay in this order.
            activity.supportPhone = support?.call.orEmpty().ifBlank {
                activity.supportWhatsApp
            }

        } catch (e: Exception) {
            // Support contacts are optional; keep the current values on failure.
        }
    }
}
