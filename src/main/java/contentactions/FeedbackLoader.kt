package contentactions

import app.core.AppContainer
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.content.FeedbackActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Fetches the support WhatsApp number (app_config.php) that feedback is sent to, as the digits
 * wa.me takes. Without it (not set, or the call failed) the submit button only thanks the user.
 */
class FeedbackLoader(
    private val activity: FeedbackActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /** Launched from Java as the coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val res = RetrofitClient.api(AppContainer.get().prefs).appConfig()
            val number = res.body()?.data?.support?.whatsapp
            if (number != null) activity.whatsappNumber = number.filter { it.isDigit() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The number stays empty: feedback is then only acknowledged.
        }
    }
}
