/*
 * Fetches the subgames of a SubgamesActivity's game and pushes the result into the activity. It
 * updates the wallet balance, the game name, the subgame list and the session meta, then redraws
 * the session tabs and the list. The refresh flag only controls whether a "Refreshed" toast is
 * shown. On failure only a toast is shown and the activity's current data stays as it was.
 */
package app.betting

import android.widget.Toast
import app.core.AppContainer
import com.obnodex.app.data.repo.WalletRepository
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.data.model.SubgameModel
import com.obnodex.app.ui.play.SubgamesActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SubgamesLoadTask(
    private val activity: SubgamesActivity,
    private val refresh: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** Launched from Java as the coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        try {
            val resp = RetrofitClient.api(AppContainer.instance.prefs).subgames(activity.gameId)
            if (resp.isSuccessful) {
                val body = resp.body()
                if (body != null && body.success) {
                    val payload = resp.body()?.data
                    // The balance is updated only when the payload carries formattedBalance.
                    payload?.formattedBalance?.let { WalletRepository.setBalance(it) }
                    if (payload != null) {
                        val game = payload.game
                        if (game != null) {
                            val name = game.name
                            if (name != null) {
                                // A null name leaves the previous gameName and header text in
                                // place.
                                activity.gameName = name
                                activity.binding.tvGameName.text = name
                            }
                        }
                    }
                    // A missing list becomes empty, which leads to the "No subgames mapped" toast
                    // below.
                    activity.subgames = payload?.subgames ?: emptyList<SubgameModel>()
                    activity.sessionMeta = payload?.session
                    // The list and session meta are stored first, so the state update, the tabs
                    // and the game list all read the new values.
                    SubgamesActivity.updateSessionState(activity)
                    activity.updateSessionTabs()
                    activity.updateGameList()
                    if (activity.subgames.isEmpty()) {
                        Toast.makeText(activity, "No subgames mapped", Toast.LENGTH_SHORT).show()
                    } else if (refresh) {
                        Toast.makeText(activity, "Refreshed", Toast.LENGTH_SHORT).show()
                    }
                    return
                }
            }
            // Unlike the jackpot loader, a failure here keeps the existing subgame list without
            // binding any fallback.
            val msg = resp.body()?.message ?: "Failed"
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        } catch (exception: Exception) {
            Toast.makeText(activity, "Network error", Toast.LENGTH_SHORT).show()
        }
    }
}
