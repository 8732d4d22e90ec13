package app.ui.adapter

import app.core.AppContainer
import app.ui.bid.BidAdapter
import androidx.lifecycle.lifecycleScope
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.content.ContactActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import screens.showState
import state.StateViewBinder
import utils.ContentState
import kotlin.coroutines.Continuation

/**
 * Loads the support contacts from app_config.php into the list: a WhatsApp row and a call row
 * for the numbers that are set. The skeleton shows unless the load comes from a pull to refresh; a
 * failed call shows the error state, whose retry loads again.
 */
class ContactLoader(
    private val activity: ContactActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /** Launched from Java as the coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) {
        val b = activity.binding
        if (!b.swipeRefresh.isRefreshing) b.showState(ContentState.SKELETON)
        try {
            val res = RetrofitClient.api(AppContainer.get().prefs).appConfig()
            val body = res.body()
            if (body == null || !body.success) throw IllegalStateException(body?.message ?: "HTTP ${res.code()}")
            val support = body.data?.support
            val rows = ArrayList<RowItem>()
            val whatsapp = support?.whatsapp.orEmpty().trim()
            if (whatsapp.isNotEmpty()) rows.add(RowItem("💬", "WhatsApp", whatsapp, RowAction(activity, 0, whatsapp)))
            val call = support?.call.orEmpty().trim()
            if (call.isNotEmpty()) rows.add(RowItem("📞", "Call us", call, RowAction(activity, 1, call)))
            b.rvList.adapter = BidAdapter(1, rows)
            b.showState(if (rows.isEmpty()) ContentState.EMPTY else ContentState.CONTENT)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            StateViewBinder.bindStateView(b.stateError.root, null, null) {
                activity.lifecycleScope.launch(block = ContactLoader(activity, null))
            }
            b.showState(ContentState.ERROR)
        } finally {
            b.swipeRefresh.isRefreshing = false
        }
    }
}
