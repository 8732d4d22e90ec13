/*
 * Sends a list of bid numbers as several multi-bet requests, one for each category found by
 * classifying each number. Bids are first grouped into JSON arrays keyed by category. Each array
 * is then sent in turn, counting the accepted bids and keeping the last response data for the
 * wallet. Recording, the wallet update and state clearing run once, whether every group succeeds
 * or only some do. The place button is re-enabled in every outcome.
 */
package app.betting

import android.widget.Toast
import app.betting.BetStateCleaner
import app.state.BetTracker
import com.obnodex.app.data.repo.WalletRepository
import com.obnodex.app.ObnoDexApp
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.play.PlaceBetActivity
import lottery.patterns.LotteryPatterns
import org.json.JSONArray
import org.json.JSONObject

class CycleBetSubmitter(
    private val bids: List<String>,
    private val amount: Double,
    private val activity: PlaceBetActivity,
    private val seed: String,
    private val total: Double,
) {

    suspend fun submit() {
        try {
            val api = RetrofitClient.api(ObnoDexApp.instance.prefs)
            // A LinkedHashMap keeps categories in first-seen order, so bids classed single, dp,
            // single send category 22 first and then 23.
            val byGame = LinkedHashMap<Int, JSONArray>()
            for (num in bids) {
                // "dp" maps to 23 and "tp" to 24; any other result, including an unrecognized one,
                // falls back to 22.
                val categoryId = when (LotteryPatterns.classify(num)) {
                    "dp" -> 23; "tp" -> 24; else -> 22
                }
                // The seed is sent under both the "seed" and "digit2" keys.
                byGame.getOrPut(categoryId) { JSONArray() }.put(
                    JSONObject()
                        .put("value", num).put("number", num)
                        .put("amount", amount).put("bet_on", activity.session)
                        .put("seed", seed).put("digit2", seed)
                )
            }
            // Counts bids, not requests: each accepted group adds its array length.
            var placed = 0
            var lastData: Map<String, Any>? = null
            for ((categoryId, arr) in byGame) {
                // Sends one request per category and stops at the first rejected group. Later
                // groups are never sent; the groups already accepted are still recorded and their
                // balance shown.
                val resp = api.placeBetsMultiple(
                    activity.gameId, categoryId, arr.toString()
                )
                val body = resp.body()
                if (body?.success != true) {
                    if (placed > 0) {
                        BetTracker.recordBets(activity)
                        WalletRepository.update(lastData)
                        BetStateCleaner.clear()
                    }
                    // The prefix appears only when earlier groups were accepted, so a first-group
                    // failure shows just the server or default message.
                    val done = if (placed > 0) "$placed cycle bids placed · " else ""
                    Toast.makeText(activity, done + (body?.message ?: "Failed placing cycle bets"), Toast.LENGTH_LONG).show()
                    return
                }
                lastData = body.data
                placed += arr.length()
            }
            BetTracker.recordBets(activity)
            WalletRepository.update(lastData)
            BetStateCleaner.clear()
            // toInt truncates the total, so 150.75 is shown as ₹150.
            Toast.makeText(activity, "$placed cycle bids placed · ₹${total.toInt()}", Toast.LENGTH_LONG).show()
            activity.finish()
        } catch (e: Exception) {
            Toast.makeText(activity, e.localizedMessage ?: "Network error", Toast.LENGTH_LONG).show()
        } finally { activity.binding.btnPlace.isEnabled = true }
    }
}
