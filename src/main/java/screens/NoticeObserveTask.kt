package screens

import android.view.View
import app.ui.adapter.RowAction
import app.ui.adapter.RowItem
import app.ui.bid.BidAdapter
import com.obnodex.app.ui.content.NoticeActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Shows each notice list that [NoticeFeed] publishes (while the screen is started): one card per
 * notice (a tap shows it whole), the empty text when there is none, and the support number for the
 * contact button when the server sends one.
 */
class NoticeObserveTask(
    private val activity: NoticeActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /** Launched from Java as the coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) {
        NoticeFeed.notices.collect { payload ->
            if (payload == null) return@collect
            val b = activity.binding
            val rows = payload.notices.orEmpty().map {
                val date = it.date.orEmpty()
                val text = if (date.isBlank()) it.message else it.message + "\n" + date
                RowItem(it.icon ?: "📢", it.title, text, RowAction(activity, 2, it.message, it.title))
            }
            b.rvList.adapter = BidAdapter(1, rows)
            b.tvEmpty.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
            val support = payload.supportWhatsapp
            if (!support.isNullOrBlank()) activity.supportPhone = support
        }
    }
}
