/*
 * Posts the jackpot screen's staged bets as one batch and mirrors the result on that screen.
 * placeStagedBets builds the JSONArray and launches placeBets in the activity's lifecycle scope.
 * placeBets then reads and changes the activity's stagedBets, adapter, total and confirm button,
 * so it has to run on the main thread that scope uses.
 */
package app.betting

import android.widget.Toast
import com.obnodex.app.data.repo.WalletRepository
import com.obnodex.app.ObnoDexApp
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.play.JackpotPlayActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class JackpotPlaceBetsTask(
    private val activity: JackpotPlayActivity,
    private val bets: JSONArray
) {
    suspend fun placeBets() {
        try {
            val api = RetrofitClient.api(ObnoDexApp.getInstance().prefs)
            val response = api.placeGaliBatch(activity.gameId, bets.toString())
            val body = response.body()

            // Success needs all three conditions: an HTTP 2xx, a parsed body, and that body's
            // success flag. A 2xx whose body has success false goes to the else branch and shows
            // the server's message.
            if (response.isSuccessful() && body != null && body.success) {
                Toast.makeText(activity, "All bets placed successfully!", Toast.LENGTH_LONG).show()
                activity.stagedBets.clear()
                activity.stagedAdapter.notifyDataSetChanged()
                activity.updateTotal()

                WalletRepository.deductBalance(ObnoDexApp.getInstance().prefs)
                activity.finish()
            } else {
                val msg = body?.message ?: "Failed to place bets"
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
            }

        } catch (e: Exception) {
            Toast.makeText(activity, "Network error: " + e.message, Toast.LENGTH_LONG).show()
        } finally {
            // This runs on success, failure and exception alike, re-enabling the button that
            // placeStagedBets disabled. On success it runs after finish() has already been called.
            activity.binding.btnConfirm.setEnabled(true)
        }
    }
}

/**
 * The jackpot confirm sheet's OK: sends the whole staged table as one batch, one element per row.
 * The confirm button stays disabled until the request has ended.
 */
fun placeStagedBets(activity: JackpotPlayActivity) {
    activity.binding.btnConfirm.isEnabled = false
    val bets = JSONArray()
    for (bet in activity.stagedBets) {
        bets.put(JSONObject().put("number", bet.number).put("amount", bet.points).put("bet_type", bet.betType))
    }
    activity.lifecycleScope.launch { JackpotPlaceBetsTask(activity, bets).placeBets() }
}
