/*
 * Sends every selected single-digit bid to the server in one request and, on success, updates the
 * wallet and wipes the screen's entries. SingleDigitPlaceTask wraps this as a coroutine block and
 * ignores its scope and continuation. The place button is turned back on in every outcome.
 */
package app.betting

import app.core.AppContainer
import app.betting.BetStateCleaner
import app.state.BetTracker
import com.obnodex.app.data.repo.WalletRepository
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.play.SingleDigitActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The Java launch of [placeSingleDigitBets]: [bets] holds (digit, amount) pairs. */
class SingleDigitPlaceTask(
    private val bets: List<Pair<Int, Double>>,
    private val activity: SingleDigitActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = placeSingleDigitBets(bets, activity)
}

suspend fun placeSingleDigitBets(bets: List<Pair<Int, Double>>, activity: SingleDigitActivity) {
    try {
        val api = RetrofitClient.api(AppContainer.instance().prefs)
        // Builds the JSON array text by hand, with one object per pair. The amount comes from
        // digitBids at the pair's digit, not from the pair's own Double. For example, [(3, 10.0)]
        // yields one object with "digit":"3".
        val bidsStr = bets.joinToString(prefix = "[", postfix = "]") { "{\"digit\":\"${it.first}\",\"bet_type\":\"${activity.subId}\",\"amount\":\"${activity.digitBids[it.first]}\",\"bet_on\":\"${activity.betOn}\"}" }
        val res = api.placeBetsMultiple(activity.gameId, activity.subId, bidsStr)
        val body = res.body()
        // Only a parsed body with success true counts as success; the HTTP status is not checked
        // on its own.
        if (body != null && body.success) {
            val count = bets.size
            WalletRepository.updateBalance(body.data)
            BetTracker.recordBets(activity)
            BetStateCleaner.clear()
            android.widget.Toast.makeText(activity, "Placed $count bid(s)", android.widget.Toast.LENGTH_LONG).show()
            // Clears every digit's amount and selection, so the next submission starts empty.
            activity.digitBids.indices.forEach { activity.digitBids[it] = "" }
            activity.selectedDigits.fill(false)
            // In bulk mode the digit buttons are rebuilt; otherwise only the list is redrawn.
            if (activity.bulkMode) activity.buildDigitButtons() else activity.binding.rvDigits.adapter?.notifyDataSetChanged()
            activity.refreshBidsSummary()
        } else android.widget.Toast.makeText(activity, body?.message ?: "Error", android.widget.Toast.LENGTH_LONG).show()
    } catch (e: Exception) {
        // localizedMessage can be null, and that null is passed to the toast unchanged.
        android.widget.Toast.makeText(activity, e.localizedMessage, android.widget.Toast.LENGTH_LONG).show()
    }
    finally { activity.binding.btnPlace.isEnabled = true }
}
