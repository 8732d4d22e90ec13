/*
 * Fetches the starline games and fills SpecialListActivity, run as a suspend function that takes a
 * CoroutineScope. It starts the swipe-refresh spinner, calls starlineGames, passes the rates to
 * updateRates, sorts the games with GameOrder and gives them to a GameListAdapter whose taps go to
 * SpecialListCallback. It reads the activity's kind and binding when it runs, so binding must
 * already be set.
 */
package app.ui.special

import android.view.View
import android.widget.Toast
import app.core.AppContainer
import app.ui.bid.GameListAdapter
import app.util.GameOrder
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.data.model.SpecialGame
import com.obnodex.app.ui.special.SpecialListActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the starline games into SpecialListActivity: the rates header and the game cards. The
 * kinds that only carry a title have no list of their own, so they load nothing.
 */
class SpecialListLoader(
    private val activity: SpecialListActivity,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Returns before the spinner is started, so the title-only kinds never show a refresh.
        if (activity.kind in titleOnlyKinds) return
        val binding = activity.binding
        binding.swipeRefresh.isRefreshing = true
        try {
            val res = RetrofitClient.api(AppContainer.instance().prefs).starlineGames()
            val body = res.body()
            // A failing HTTP status, a missing body and success false all end here; the finally
            // block still stops the spinner.
            if (!res.isSuccessful || body == null || !body.success) {
                Toast.makeText(activity, body?.message ?: "Failed", Toast.LENGTH_SHORT).show()
                return
            }
            val payload = body.data
            SpecialListActivity.updateRates(activity, payload?.rates)
            // A null data or games list gives an empty sorted list, so the adapter shows no rows
            // and tvEmpty becomes visible.
            val games = payload?.games.orEmpty().sortedWith(Comparator(GameOrder))
            val onGame = SpecialListCallback(activity)
            // The adapter hands back Any, so the cast expects every item to be a SpecialGame.
            binding.rvList.adapter = GameListAdapter(games, { onGame(it as SpecialGame) }, 5)
            binding.tvEmpty.visibility = if (games.isEmpty()) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            Toast.makeText(activity, e.localizedMessage ?: "Network error", Toast.LENGTH_SHORT).show()
        } finally {
            // Runs on success, on early return and after an exception alike, so the spinner never
            // stays on.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private companion object {
        val titleOnlyKinds = setOf("rates", "charts", "refer", "contact", "notice", "language", "feedback")
    }
}
