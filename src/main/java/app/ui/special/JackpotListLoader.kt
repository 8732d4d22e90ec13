/*
 * A suspend loader for the jackpot list screen. It fetches the games and rates and fills the rate
 * labels and the game list. The refresh spinner stays on for the whole request.
 */
package app.ui.special

import android.view.View
import android.widget.Toast
import app.core.AppContainer
import app.ui.bid.GameListAdapter
import app.util.GameOrder
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.data.model.SpecialGame
import com.obnodex.app.ui.special.JackpotListActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class JackpotListLoader(private val activity: JackpotListActivity, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val binding = activity.binding
        binding.swipeRefresh.isRefreshing = true
        try {
            val res = RetrofitClient.api(AppContainer.instance().prefs).galiGames()
            // A response with no body gives a null payload rather than an exception. The rates
            // then keep their defaults and the list is empty.
            val payload = res.body()?.data
            val rates = payload?.rates

            // Tries each key in order against the map, ignoring case, and returns the first match.
            // For example, with {"Single_Digit": 9.0} it returns 9.0. A null or empty map, or no
            // match, gives the default.
            fun findRate(defaultVal: Double, m: Map<String, Double>?, vararg keys: String): Double {
                if (m.isNullOrEmpty()) return defaultVal
                keys.forEach { k ->
                    m.entries.firstOrNull { it.key.equals(k, true) }?.let { return it.value }
                }
                return defaultVal
            }

            val sdRate = findRate(9.5,  rates, "SINGLE_DIGIT", "single_digit")
            val spRate = findRate(140.0, rates, "SINGLE_PANEL", "single_panel")
            val dpRate = findRate(280.0, rates, "DOUBLE_PANEL", "double_panel")
            val tpRate = findRate(700.0, rates, "TRIPLE_PANEL", "triple_panel")

            // toInt truncates, so the default 9.5 is shown as "1-9".
            binding.jackpotRates.tvRateJodi.text  = "Single Digit: 1-${sdRate.toInt()}"
            binding.jackpotRates.tvRateLeft.text  = "Single Panel: 1-${spRate.toInt()}"
            binding.jackpotRates.tvRateRight.text = "Double Panel: 1-${dpRate.toInt()}"

            val games = payload?.games.orEmpty().sortedWith(Comparator(GameOrder))
            // Each tap builds a fresh JackpotListCallback and casts the tapped item to
            // SpecialGame.
            binding.rvList.adapter = GameListAdapter(games, { JackpotListCallback(activity)(it as SpecialGame) }, 4)
            binding.tvEmpty.visibility = if (games.isEmpty()) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            // Any exception thrown while fetching or binding ends up here. Only a toast is shown,
            // and the earlier list and labels stay as they were.
            Toast.makeText(activity, e.localizedMessage ?: "Network error", Toast.LENGTH_SHORT).show()
        } finally {
            // Runs on success and on failure, so the spinner never stays on.
            binding.swipeRefresh.isRefreshing = false
        }
    }
}
