package app.betting

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.betting.BetStateCleaner
import app.state.BetTracker
import com.obnodex.app.data.repo.WalletRepository
import app.core.AppContainer
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.play.FilteredNumberBetActivity
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Bulk-places every accumulated bid in a single request.
 *
 * <p>On success:
 * <ul>
 *   <li>wallet balance updated from the response,</li>
 *   <li>the bet is recorded and bet state cleaned,</li>
 *   <li>{@code bids} list and the selected digits are cleared,</li>
 *   <li>the filter row (in filter mode) or the number list is rebuilt, and
 *       the bid summary updated.</li>
 * </ul></p>
 *
 * <p>The place button is re-enabled in every case.</p>
 */
internal fun FilteredNumberBetActivity.placeFilterBets(bets: List<Pair<String, Double>>) {
    // lifecycleScope cancels this when the activity is destroyed, and the finally block still runs
    // on cancellation.
    lifecycleScope.launch {
        try {
            val api = RetrofitClient.api(AppContainer.get().prefs)

            // Build a single request with all accumulated bids.
            val data = bets.joinToString(prefix = "[", postfix = "]") { item ->
                JSONObject()
                    .put("value", item.first)
                    .put("number", item.first)
                    .put("amount", item.second)
                    .put("bet_on", betOn)
                    .put("seed", selectedDigit)
                    .toString()
            }

            val resp = api.placeBetsMultiple(gameId, subId, data)

            val success = resp.body()
            // A null body and success false both fall to the else branch.
            if (success?.success == true) {
                WalletRepository.updateFromResponse(success.data)
                BetTracker.recordBets(this@placeFilterBets)
                BetStateCleaner.clean()
                Toast.makeText(this@placeFilterBets, "Placed ${bets.size} bid(s)", Toast.LENGTH_LONG).show()
                // Local selections are cleared only after the server confirms, so a failed request
                // leaves them in place.
                bids.clear()
                selectedDigits.clear()
                if (bulk) buildFilterRow() else { numAdapter.items = getNumbers(selectedDigit); numAdapter.notifyDataSetChanged() }
                updateBidSummary()
            } else {
                Toast.makeText(this@placeFilterBets, success?.message ?: "Error", Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            Toast.makeText(this@placeFilterBets, e.localizedMessage, Toast.LENGTH_LONG).show()
        } finally {
            binding.btnPlace.isEnabled = true
        }
    }
}
