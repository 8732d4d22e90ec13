/*
 * Sends Starline bids one request at a time, in list order, and stops at the first bid the server
 * rejects. Each accepted bid is removed from the activity's bids and updates the wallet straight
 * away. StarlinePlaceTask adapts this into a coroutine block. The place button is re-enabled in
 * every outcome.
 */
package app.betting

import app.core.AppContainer
import app.betting.BetStateCleaner
import app.state.BetTracker
import com.obnodex.app.data.repo.WalletRepository
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.play.StarlinePlayActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun placeStarlineBets(activity: StarlinePlayActivity, entries: List<Pair<String, Double>>) {
    var placedCount = 0
    try {
        val api = RetrofitClient.api(AppContainer.instance().prefs)
        for ((num, amt) in entries) {
            // toInt truncates the amount, so 12.7 is sent as "12".
            val amt = amt.toInt()
            val res = api.placeStarline(activity.gameId, activity.betType, num, amt.toString())
            val body = res.body()
            // The first rejected bid stops the remaining ones
            if (body == null || !body.success) {
                // The rejection message is shown before the loop breaks, so the bids after it are
                // never sent.
                android.widget.Toast.makeText(activity, body?.message ?: "Failed", android.widget.Toast.LENGTH_LONG).show()
                break
            }
            placedCount++
            activity.bids.remove(num)
            // The balance is updated per bid, so money already spent is reflected even if a later
            // bid fails.
            WalletRepository.updateBalance(res.body()?.data)
        }
        // If nothing was accepted, only the failure toast appears and the entries stay as they
        // are.
        if (placedCount > 0) {
            BetTracker.recordBets(activity)
            BetStateCleaner.clear()
            android.widget.Toast.makeText(activity, "Placed $placedCount bid(s)", android.widget.Toast.LENGTH_LONG).show()
            // The placed bids were taken out above; the rejected one and any left unsent after it
            // stay entered.
            if (placedCount == entries.size) activity.bids.clear()
            // Rebuilds the adapter's list from getDigitList so that the removed bids disappear.
            activity.adapter.numbers = activity.getDigitList()
            activity.adapter.notifyDataSetChanged()
        }
    } catch (e: Exception) {
        // An exception after some bids went through skips recording them and the success toast.
        android.widget.Toast.makeText(activity, e.localizedMessage ?: "Network error", android.widget.Toast.LENGTH_LONG).show()
    } finally {
        activity.binding.btnPlace.isEnabled = true
    }
}

/** The coroutine block that StarlinePlayClickListener launches: places the entries in order. */
class StarlinePlaceTask(
    private val entries: List<Pair<String, Double>>,
    private val activity: StarlinePlayActivity,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = placeStarlineBets(activity, entries)
}
