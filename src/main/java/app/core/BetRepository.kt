package app.core

import android.app.Activity
import app.betting.BetStateCleaner
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.data.prefs.AppPrefs
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Loads today's bids and publishes how many of them still wait for a result
 * (BetStateCleaner.pendingCount).
 */
class BetRepository {

    suspend fun loadBets(activity: Activity, prefs: AppPrefs) {
        if (!prefs.isLoggedIn || activity.isFinishing) return
        try {
            val res = RetrofitClient.api(prefs).bids(today(), null)
            val body = res.body()
            if (res.isSuccessful && body?.success == true) {
                val bids = body.data.orEmpty()
                BetStateCleaner.pendingCount.value = bids.count { bid ->
                    val status = bid.status.lowercase(Locale.ROOT)
                    !status.contains("win") && !status.contains("won") &&
                        !status.contains("lost") && !status.contains("loss")
                }
            }
        } catch (e: Exception) {
            // The count keeps its last value when the bids cannot be loaded.
        }
    }

    /** The market day, yyyy-MM-dd in India time. */
    private fun today(): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("Asia/Kolkata")
        }.format(Date())
}
