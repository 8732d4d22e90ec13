package sync

import app.betting.BetStateCleaner
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.data.prefs.AppPrefs
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Keeps the bell badge current: asks for the unread notifications count every minute while a
 * user is signed in. start() is idempotent; the owner stops it by clearing running and job.
 */
object NotificationPoller {
    @JvmField
    val running = AtomicBoolean(false)

    @JvmField
    var job: Job? = null

    const val INTERVAL_MS = 60_000L

    @JvmStatic
    fun start(scope: CoroutineScope, prefs: AppPrefs) {
        if (!running.compareAndSet(false, true)) return
        job = scope.launch {
            try {
                while (isActive && running.get()) {
                    if (prefs.isLoggedIn) poll(prefs)
                    delay(INTERVAL_MS)
                }
            } finally {
                running.set(false)
            }
        }
    }

    private suspend fun poll(prefs: AppPrefs) {
        try {
            val response = RetrofitClient.api(prefs).notifications()
            val body = response.body()
            if (response.isSuccessful && body?.success == true) {
                BetStateCleaner.notificationsCount.value = body.data?.unreadCount ?: 0
            }
        } catch (e: Exception) {
            // The badge keeps its last value; the next round tries again.
        }
    }
}
