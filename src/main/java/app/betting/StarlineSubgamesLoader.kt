/*
 * Loads the subgame list for one starline game and binds it to StarlineSubgamesActivity. The class
 * is a suspend lambda on CoroutineScope whose invoke just runs load, so it can be passed where a
 * coroutine block is expected. load fetches by the activity's gameId and writes isActive and
 * displayTime back onto the activity. It then shows or hides the closed banner and installs a
 * StarlineTypeAdapter whose click starts StarlinePlayActivity for the chosen subgame.
 */
package app.betting

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.obnodex.app.ObnoDexApp
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.data.model.StarlineType
import com.obnodex.app.ui.play.PlayExtras
import com.obnodex.app.ui.play.StarlinePlayActivity
import com.obnodex.app.ui.play.StarlineSubgamesActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class StarlineSubgamesLoader(private val activity: StarlineSubgamesActivity, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        try {
            val api = RetrofitClient.api(ObnoDexApp.getInstance().prefs)
            val response = api.starlineSubgames(activity.gameId)

            if (response.isSuccessful()) {
                val body = response.body()
                if (body != null && body.success) {
                    val data = body.data

                    // Only an explicit true opens the game. A null data, game or isOpen leaves
                    // isActive false, which shows tvClosed and is also passed to the adapter.
                    activity.isActive = data?.game?.isOpen == true
                    val displayTime = data?.game?.displayTime
                    if (displayTime != null) {
                        activity.displayTime = displayTime
                        activity.binding.tvTitle.text = displayTime + " - Starline"
                    }

                    activity.binding.tvClosed.setVisibility(if (activity.isActive) View.GONE else View.VISIBLE)

                    // A missing subgames list gives an empty adapter rather than an error.
                    val types = data?.subgames ?: emptyList()

                    activity.binding.rvTypes.setAdapter(StarlineTypeAdapter(types, { type: StarlineType ->
                        val intent = Intent(activity, StarlinePlayActivity::class.java)
                        intent.putExtra(PlayExtras.EXTRA_CONTEST_ID, activity.gameId)
                        intent.putExtra(PlayExtras.EXTRA_GAME_TYPE, "starline")
                        intent.putExtra("display_time", activity.displayTime)
                        intent.putExtra(StarlinePlayActivity.EXTRA_SUBGAME, type)
                        // The play screen reads the bet code and the title under these keys.
                        intent.putExtra("bet_type", type.betType)
                        intent.putExtra("type_name", type.name)
                        activity.startActivity(intent)
                    }, activity.isActive))
                    // Returning here skips the failure toast below. That toast is reached by any
                    // non-2xx response and by a body that is null or not successful.
                    return
                }
            }

            val body = response.body()
            val msg = body?.message ?: "Failed"
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()

        } catch (e: Exception) {
            Toast.makeText(activity, "Network error", Toast.LENGTH_SHORT).show()
        }
    }
}
