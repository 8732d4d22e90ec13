package sync

import app.betting.BetStateCleaner
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.data.prefs.AppPrefs
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Watches today's bids while the main screen is up: publishes how many still wait for a result
 * (BetStateCleaner.pendingCount) and, when that number drops (results came in), tells the bids
 * screen to reload. start() is idempotent; the owner stops it by clearing running and job.
 */
object BetPoller {
    @JvmField
    val running = AtomicBoolean(false)

    @JvmField
    var job: Job? = null

    const val INTERVAL_MS = 30_000L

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
            val response = RetrofitClient.api(prefs).bids(today(), null)
            val body = response.body()
            if (!response.isSuccessful || body?.success != true) return
            val pending = body.data.orEmpty().count { bid ->
                val status = bid.status.lowercase(Locale.ROOT)
                !status.contains("win") && !status.contains("won") &&
                    !status.contains("lost") && !status.contains("loss")
            }
            val before = BetStateCleaner.pendingCount.value
            BetStateCleaner.pendingCount.value = pending
            if (pending < before) BetStateCleaner.clear()
        } catch (e: Exception) {
            // Kept as it was; the next round tries again.
        }
    }

    /** The market day, yyyy-MM-dd in India time (as the bids call expects). */
    private fun today(): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("Asia/Kolkata")
        }.format(Date())
}
