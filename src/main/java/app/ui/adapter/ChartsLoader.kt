package app.ui.adapter

import app.core.AppContainer
import app.ui.bid.GameFilterAdapter
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.content.ChartsActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import utils.ContentState
import kotlin.coroutines.Continuation

/**
 * Loads the games of the selected chart tab into the list. The skeleton shows unless the load
 * comes from a pull to refresh; a failed call shows the error state (its retry reloads).
 */
class ChartsLoader(
    private val activity: ChartsActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /** Launched from Java as the coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) {
        val b = activity.binding
        if (!b.swipeRefresh.isRefreshing) ChartsActivity.showState(activity, ContentState.SKELETON)
        try {
            val res = RetrofitClient.api(AppContainer.get().prefs).charts(activity.selectedTab)
            val body = res.body()
            if (body == null || !body.success) throw IllegalStateException(body?.message ?: "HTTP ${res.code()}")
            val games = body.data.orEmpty()
            b.rvList.adapter = GameFilterAdapter(games, ChartGameSelectListener(activity))
            ChartsActivity.showState(activity, if (games.isEmpty()) ContentState.EMPTY else ContentState.CONTENT)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ChartsActivity.showState(activity, ContentState.ERROR)
        } finally {
            b.swipeRefresh.isRefreshing = false
        }
    }
}
