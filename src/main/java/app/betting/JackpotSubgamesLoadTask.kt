/*
 * Loads the subgame list of a jackpot game from the API and applies it to a
 * JackpotSubgamesActivity. It sets the open flag, the title time, the open badge and the type
 * list. On an error response or an exception it still shows the badge and binds the static
 * JackpotSubgamesActivity.gameTypes, then shows a toast.
 */
package app.betting

import android.view.View
import android.widget.Toast
import app.core.AppContainer
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.play.JackpotSubgamesActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class JackpotSubgamesLoadTask(private val activity: JackpotSubgamesActivity, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        try {
            // Any exception thrown by the call or the parsing goes to the catch block below.
            val resp = RetrofitClient.api(AppContainer.instance.prefs).jackpotSubgames(activity.gameId)
            if (resp.isSuccessful) {
                val body = resp.body()
                if (body != null && body.success) {
                    val payload = resp.body()?.data
                    // A missing game or a missing flag marks the jackpot as not open.
                    activity.isOpen = payload?.game?.isOpen ?: false
                    var displayName = payload?.game?.name?.trim()
                    if (displayName == null) {
                        displayName = ""
                    }
                    var mt = payload?.game?.displayTime?.trim()
                    if (mt == null) {
                        mt = ""
                    }
                    // The game name becomes the display time only when it does not match
                    // timePattern, and a non-blank server displayTime then overrides it. With name
                    // "Jackpot" and displayTime "10:00 AM" the result is "10:00 AM". If both are
                    // blank, the activity keeps its previous displayTime.
                    val nameIsBlank = displayName.isBlank()
                    if (!nameIsBlank) {
                        if (!JackpotSubgamesActivity.timePattern.containsMatchIn(displayName)) {
                            activity.displayTime = displayName
                        }
                    }
                    if (!mt.isBlank()) {
                        activity.displayTime = mt
                    }
                    activity.showTitle(activity.displayTime)
                    JackpotSubgamesActivity.showOpenBadge(activity)
                    activity.binding.tvClosed.visibility = View.GONE
                    // A missing subgames list maps from an empty list instead of falling back to
                    // the static types.
                    val mapped = GameTypeMapper.toSubgameTypes(payload?.subgames ?: emptyList())
                    JackpotSubgamesActivity.bindTypes(activity, mapped)
                    return
                }
            }
            // This branch is reached on an HTTP error, or when the body is null or reports success
            // false. The message comes from the server body, or is "Failed" when there is none.
            JackpotSubgamesActivity.showOpenBadge(activity)
            JackpotSubgamesActivity.bindTypes(activity, JackpotSubgamesActivity.gameTypes)
            val msg = resp.body()?.message ?: "Failed"
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        } catch (exception: Exception) {
            // The catch block applies the same fallback as a failed response, but always with the
            // "Network error" text.
            JackpotSubgamesActivity.showOpenBadge(activity)
            JackpotSubgamesActivity.bindTypes(activity, JackpotSubgamesActivity.gameTypes)
            Toast.makeText(activity, "Network error", Toast.LENGTH_SHORT).show()
        }
    }
}
