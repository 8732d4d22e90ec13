package app.betting

import android.widget.Toast
import app.betting.BetStateCleaner
import app.state.BetTracker
import com.obnodex.app.data.repo.WalletRepository
import com.obnodex.app.ObnoDexApp
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.play.PlaceBetActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Submits a single bet; on success records it, updates the wallet and finishes. [categoryId] is the
 * bet type, [value] the bet number, [amount] the points text and [digit2] the optional second
 * field (blank for sangams, whose two parts are already joined in [value]).
 */
class PlaceBetSubmitter(
    private val activity: PlaceBetActivity,
    private val categoryId: Int,
    private val value: String,
    private val amount: String,
    private val digit2: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** Launched from Java as the coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) = submit()

    suspend fun submit() {
        try {
            val resp = RetrofitClient.api(ObnoDexApp.instance.prefs).placeBet(
                gameId = activity.gameId, categoryId = categoryId,
                value = value, number = digit2, amount = amount, betOn = activity.session
            )
            val body = resp.body()
            // The server message is shown on success and failure alike. "Failed" appears only when
            // the body or message is null.
            Toast.makeText(activity, body?.message ?: "Failed", Toast.LENGTH_LONG).show()
            // Recording, the wallet update and clearing run only on success; otherwise the
            // activity stays open.
            if (body?.success == true) {
                BetTracker.recordBets(activity)
                WalletRepository.update(body.data)
                BetStateCleaner.clear()
                activity.finish()
            }
        } catch (e: Exception) {
            // Shows the exception's own message. The finally block still re-enables the button.
            Toast.makeText(activity, e.localizedMessage, Toast.LENGTH_LONG).show()
        } finally { activity.binding.btnPlace.isEnabled = true }
    }
}
