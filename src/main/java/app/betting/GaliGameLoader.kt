/*
 * Reloads one gali game: it fetches the games list, picks the entry whose id equals the activity's
 * gameId and shows it, then refreshes the wallet balance.
 */
package app.betting

import android.widget.Toast
import app.core.AppContainer
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.data.repo.WalletRepository
import com.obnodex.app.ui.play.GaliPlayActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the gali play screen: the game's open state and closing time from the gali games list,
 * then the wallet balance.
 */
class GaliGameLoader(
    private val activity: GaliPlayActivity,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val res = RetrofitClient.api(AppContainer.instance().prefs).galiGames()
            val body = res.body()
            val game = body?.data?.games?.firstOrNull { it.id == activity.gameId }
            // The failure toast covers four cases: the HTTP call failed, the body is missing, the
            // body reports failure, or no game matches. The balance fetch still runs after it.
            if (res.isSuccessful && body != null && body.success && game != null) {
                activity.showGame(game)
            } else {
                Toast.makeText(activity, body?.message ?: "Failed", Toast.LENGTH_SHORT).show()
            }
            WalletRepository.fetchBalance()
        } catch (e: Exception) {
            Toast.makeText(activity, "Network error", Toast.LENGTH_SHORT).show()
        }
    }
}
