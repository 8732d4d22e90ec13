package screens

import com.obnodex.app.ui.content.NoticeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The notice screen's periodic refresh while it is resumed (NoticeActivity cancels it in onPause):
 * a quiet reload every [INTERVAL_MS]. It waits first, as onCreate has just loaded.
 */
class NoticeRefreshTask(
    private val activity: NoticeActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /** Launched from Java as the coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            delay(INTERVAL_MS)
            activity.fetchNotices(false)
        }
    }

    companion object {
        const val INTERVAL_MS = 30_000L
    }
}
