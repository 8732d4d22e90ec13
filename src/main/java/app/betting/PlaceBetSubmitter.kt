package app.betting

import android.widget.Toast
import app.betting.BetStateCleaner
import app.state.BetTracker
import com.obnodex.app.data.repo.WalletRepository
import com.obnodex.app.ObnoDexApp
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.play.PlaceBetActivity

/** Submits a single bet; on success records it, updates the wallet and finishes. */
class PlaceBetSubmitter(
    private val activity: PlaceBetActivity,
    private val gameId: Int,
    private val value: String,
    private val number: String,
    private val betOn: String,
) {
    suspend fun submit() {
        try {
            val resp = RetrofitClient.api(ObnoDexApp.instance.prefs).placeBet(
                subEventId = activity.gameId, categoryId = gameId,
                value = value, number = number, amount = activity.session, betOn = betOn
            )
            val b = resp.body()
            // The server message is shown on success and failure alike. "Failed" appears only when
            // the body or message is null.
            Toast.makeText(activity, b?.message ?: "Failed", Toast.LENGTH_LONG).show()
            // Recording, the wallet update and clearing run only on success; otherwise the
            // activity stays open.
            if (b?.success == true) {
                BetTracker.recordBets(activity)
                WalletRepository.update(b.data)
                BetStateCleaner.clear()
                activity.finish()
            }
        } catch (e: Exception) {
            // Shows the exception's own message. The finally block still re-enables the button.
            Toast.makeText(activity, e.localizedMessage, Toast.LENGTH_LONG).show()
        } finally { activity.binding.btnPlace.isEnabled = true }
    }
}
