package app.betting

import android.widget.Toast
import app.betting.BetStateCleaner
import app.state.BetTracker
import com.obnodex.app.data.repo.WalletRepository
import app.core.AppContainer
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.play.PlaceBetActivity
import lottery.patterns.LotteryPatterns
import org.json.JSONArray
import org.json.JSONObject

/**
 * Places the Family bids with one request per category. A bid goes to
 * category 20 when it classifies as "dp", to 21 as "tp", and to 19 otherwise.
 *
 * <p>When every request succeeds, records the bet, updates the wallet from the
 * last response, cleans bet state, shows the count and total, and finishes the
 * activity. The first failed request stops the rest and surfaces the API error
 * message; the categories already accepted are still recorded and their balance
 * shown. The place button is re-enabled in every case.</p>
 */
internal suspend fun PlaceBetActivity.placeFamilyBets(
    bets: List<String>,
    amount: Double,
    seed: String,
    totalAmount: Double
) {
    try {
        val api = RetrofitClient.api(AppContainer.get().prefs)

        // LinkedHashMap keeps categories in the order each first appears in bets, so requests go
        // out in that order.
        val byCategory = LinkedHashMap<Int, JSONArray>()
        for (bet in bets) {
            val kind = LotteryPatterns.classify(bet)
            val categoryId = if (kind == "dp") 20 else if (kind == "tp") 21 else 19
            byCategory.getOrPut(categoryId) { JSONArray() }.put(
                JSONObject()
                    .put("value", bet)
                    .put("number", bet)
                    .put("amount", amount)
                    .put("bet_on", session)
                    .put("seed", seed)
                    .put("digit2", seed)
            )
        }

        var placed = 0
        // Stays null when bets is empty; the loop is skipped and updateFromResponse receives null.
        var data: Map<String, Any>? = null
        for ((categoryId, items) in byCategory) {
            val response = api.placeBetsMultiple(
                gameId,
                categoryId,
                items.toString()
            )
            val body = response.body()
            if (body == null || !body.success) {
                if (placed > 0) {
                    BetTracker.recordBets(this)
                    WalletRepository.updateFromResponse(data)
                    BetStateCleaner.clean()
                }
                val done = if (placed > 0) "$placed family bids placed \u00b7 " else ""
                Toast.makeText(this, done + (body?.message ?: "Failed placing family bets"), Toast.LENGTH_LONG).show()
                return
            }
            // Each success overwrites data, so the wallet is updated from the last category's
            // response only.
            data = body.data
            // Counts bids rather than requests; e.g. three dp bids and two others give 5 after two
            // requests.
            placed += items.length()
        }
        BetTracker.recordBets(this)
        WalletRepository.updateFromResponse(data)
        BetStateCleaner.clean()

        // toInt() truncates, so a total of 150.75 shows as ₹150.
        Toast.makeText(this, "$placed family bids placed \u00b7 \u20b9${totalAmount.toInt()}", Toast.LENGTH_LONG).show()
        finish()

    } catch (e: Exception) {
        Toast.makeText(
            this,
            e.localizedMessage ?: "Network error",
            Toast.LENGTH_LONG
        ).show()
    } finally {
        binding.btnPlace.isEnabled = true
    }
}
