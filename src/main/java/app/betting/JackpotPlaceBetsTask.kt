package app.betting

import android.widget.Toast
import com.obnodex.app.data.repo.WalletRepository
import com.obnodex.app.ObnoDexApp
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.play.JackpotPlayActivity
import org.json.JSONArray

class JackpotPlaceBetsTask(
    private val activity: JackpotPlayActivity,
    private val bets: JSONArray
) {
    suspend fun placeBets() {
        try {
            val api = RetrofitClient.api(ObnoDexApp.getInstance().prefs)
            val response = api.placeGaliBatch(activity.gameId, bets.toString())
            val body = response.body()

            // Success needs a 2xx response, a parsed body and the body's own success flag;
            // anything else shows the server message or a default.
            if (response.isSuccessful() && body != null && body.success) {
                Toast.makeText(activity, "All bets placed successfully!", Toast.LENGTH_LONG).show()
                // Staged bets are cleared and the total recalculated before the balance update and
                // finish.
                activity.stagedBets.clear()
                activity.stagedAdapter.refresh()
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
            // Runs on success, failure and exceptions alike, so the confirm button is re-enabled
            // on every path.
            activity.b.btnConfirm.setEnabled(true)
        }
    }
}
