package screens

import app.core.AppContainer
import app.ui.adapter.RateGroup
import app.ui.bid.BidAdapter
import androidx.lifecycle.lifecycleScope
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.content.RatesActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.StateViewBinder
import utils.ContentState
import kotlin.coroutines.Continuation

/**
 * Loads the game rates: one expandable section per group, each with its rate rows. The skeleton
 * shows unless the load comes from a pull to refresh; a failed call shows the error state, whose
 * retry loads again.
 */
class RatesLoadTask(
    private val activity: RatesActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /** Launched from Java as the coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) {
        val b = activity.binding
        if (!b.swipeRefresh.isRefreshing) b.showState(ContentState.SKELETON)
        try {
            val res = RetrofitClient.api(AppContainer.get().prefs).gameRates()
            val body = res.body()
            if (body == null || !body.success) throw IllegalStateException(body?.message ?: "HTTP ${res.code()}")
            val groups = body.data.orEmpty().map { RateGroup(it.rates.orEmpty(), it.title, it.message) }
            b.rvList.adapter = BidAdapter(2, groups)
            b.showState(if (groups.isEmpty()) ContentState.EMPTY else ContentState.CONTENT)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            StateViewBinder.bindStateView(b.stateError.root, null, null) {
                activity.lifecycleScope.launch(block = RatesLoadTask(activity, null))
            }
            b.showState(ContentState.ERROR)
        } finally {
            b.swipeRefresh.isRefreshing = false
        }
    }
}
