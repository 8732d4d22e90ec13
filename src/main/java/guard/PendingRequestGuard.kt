package guard

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.core.AppContainer
import com.obnodex.app.data.api.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Lets one action run at a time: a tap while the previous one is still pending is dropped. A
 * guarded action holds the guard for a short while (against double taps) or until release().
 * It also opens the support WhatsApp chat and dialer, with the numbers from app_config.php.
 */
class PendingRequestGuard(
    private val activity: FragmentActivity,
    private val scope: CoroutineScope,
) {
    private var busy = false
    private var pendingJob: Job? = null

    /** Runs block unless another action is pending. */
    fun call(block: () -> Unit) {
        if (busy) return
        busy = true
        block()
        pendingJob = scope.launch {
            delay(HOLD_MS)
            busy = false
        }
    }

    /** Cancels the pending hold timer; the guard stays as it is until release(). */
    fun cancelPending() {
        pendingJob?.cancel()
        pendingJob = null
    }

    /** Frees the guard for the next action. */
    fun release() {
        cancelPending()
        busy = false
    }

    fun openWhatsApp() = call {
        scope.launch {
            val (whatsApp, _) = supportNumbers()
            val digits = whatsApp.filter { it.isDigit() }
            if (digits.isEmpty()) unavailable()
            else startSafely(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$digits")))
        }
    }

    fun openCall() = call {
        scope.launch {
            val (whatsApp, call) = supportNumbers()
            val digits = call.ifBlank { whatsApp }.filter { it.isDigit() }
            if (digits.isEmpty()) unavailable()
            else startSafely(Intent(Intent.ACTION_DIAL, Uri.parse("tel:+$digits")))
        }
    }

    /** (whatsapp, call) from app_config.php; empty texts when they cannot be loaded. */
    private suspend fun supportNumbers(): Pair<String, String> = try {
        val support = RetrofitClient.api(AppContainer.get().prefs).appConfig().body()?.data?.support
        Pair(support?.whatsapp.orEmpty(), support?.call.orEmpty())
    } catch (e: Exception) {
        Pair("", "")
    }

    private fun startSafely(intent: Intent) {
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            unavailable()
        }
    }

    private fun unavailable() {
        Toast.makeText(activity, "Support is not available right now", Toast.LENGTH_SHORT).show()
    }

    private companion object {
        const val HOLD_MS = 800L
    }
}
