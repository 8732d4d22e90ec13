/*
 * Builds a JSON array from the activity's digit-to-amount bids and sends it as one multi-bet
 * request. The class is itself a suspending function of a CoroutineScope, so an instance can be
 * passed directly as a coroutine block. Its invoke ignores the scope and just runs submit. On
 * success it records the bets, updates the wallet and clears shared state, then empties the bids
 * and refreshes the summary before finishing. On failure it shows the server message and leaves
 * the bids intact.
 */
package app.betting

import android.widget.Toast
import app.betting.BetStateCleaner
import app.state.BetTracker
import com.obnodex.app.data.repo.WalletRepository
import com.obnodex.app.ObnoDexApp
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.play.MotorPlayActivity
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class MotorPlayBetSubmitter(
    private val activity: MotorPlayActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** Launched from Java (the confirmed Place) as the coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) = submit()

    suspend fun submit() {
        try {
            val betsArray = JSONArray()
            // Each entry sends the digit as both value and number, and the amount as a double.
            for ((digit, amount) in activity.bids) {
                betsArray.put(
                    JSONObject()
                        .put("value", digit)
                        .put("number", digit)
                        .put("amount", amount.toDouble())
                        .put("bet_on", activity.betOn)
                )
            }

            val r = RetrofitClient.api(ObnoDexApp.instance.prefs).placeBetsMultiple(
                gameId = activity.gameId,
                categoryId = activity.subId,
                betsJson = betsArray.toString()
            )
            val body = r.body()
            // A null body counts as failure, the same as success being false.
            if (body?.success == true) {
                BetTracker.recordBets(activity)
                WalletRepository.update(body.data)
                BetStateCleaner.clear()
                Toast.makeText(activity, body.message ?: "Bids placed", Toast.LENGTH_LONG).show()
                activity.bids.clear()
                activity.updateSummary()
                activity.finish()
            } else {
                Toast.makeText(activity, body?.message ?: "Failed", Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            Toast.makeText(activity, e.localizedMessage ?: "Network error", Toast.LENGTH_LONG).show()
        } finally {
            // Re-enables the button after success, failure or a caught exception.
            activity.binding.btnPlace.isEnabled = true
        }
    }
}
