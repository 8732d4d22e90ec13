/*
 * Sends every bid on the double-pana screen in one multi-bet request, with each bid serialized by
 * BidJsonMapper. On success it records the bets, clears shared bet state and updates the wallet.
 * It then empties the activity's bids and selected digits and refreshes the views before
 * finishing. On failure it only shows a message, and the selections remain.
 */
package app.betting

import android.widget.Toast
import app.betting.BetStateCleaner
import app.state.BetTracker
import com.obnodex.app.data.repo.WalletRepository
import com.obnodex.app.ObnoDexApp
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.play.DoublePanaActivity

class DoublePanaBetSubmitter(private val activity: DoublePanaActivity) {

    suspend fun submit() {
        try {
            // With the default ", " separator this yields [] for no bids and [{…}, {…}] otherwise.
            val resp = RetrofitClient.api(ObnoDexApp.instance.prefs).placeBetsMultiple(
                gameId = activity.gameId,
                categoryId = activity.subId,
                betsJson = activity.bids.joinToString(prefix = "[", postfix = "]", transform = BidJsonMapper)
            )
            val body = resp.body()
            if (body?.success == true) {
                BetTracker.recordBets(activity)
                BetStateCleaner.clear()
                Toast.makeText(activity, "Bets placed successfully!", Toast.LENGTH_LONG).show()
                WalletRepository.update(body.data)
                // Clearing runs after the wallet update, so the adapter and bid list are redrawn
                // empty before finish.
                activity.bids.clear()
                activity.selectedDigits.clear()
                activity.digitAdapter.notifyDataSetChanged()
                activity.refreshBidList()
                activity.finish()
            } else {
                Toast.makeText(activity, body?.message ?: "Failed to place bets", Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            Toast.makeText(activity, e.localizedMessage ?: "Network error", Toast.LENGTH_LONG).show()
        } finally {
            activity.binding.btnPlace.isEnabled = true
        }
    }
}
