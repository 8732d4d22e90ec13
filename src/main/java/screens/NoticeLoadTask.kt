package screens

import android.widget.Toast
import app.core.AppContainer
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.data.model.NoticesPayload
import com.obnodex.app.ui.content.NoticeActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

/** The notices last loaded: NoticeLoadTask publishes them, NoticeObserveTask shows them. */
object NoticeFeed {
    @JvmField
    val notices = MutableStateFlow<NoticesPayload?>(null)
}

/**
 * Loads the notices and publishes them to [NoticeFeed]. With showSkeleton (the first load and the
 * refresh button) the spinner shows and a failure is reported; the periodic refresh is silent.
 */
class NoticeLoadTask(
    private val showSkeleton: Boolean,
    private val activity: NoticeActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /** Launched from Java as the coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) {
        val b = activity.binding
        if (showSkeleton) b.swipeRefresh.isRefreshing = true
        try {
            val res = RetrofitClient.api(AppContainer.get().prefs).notices()
            val body = res.body()
            if (body == null || !body.success) throw IllegalStateException(body?.message ?: "HTTP ${res.code()}")
            NoticeFeed.notices.value = body.data ?: NoticesPayload()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (showSkeleton) Toast.makeText(activity, e.message ?: "Could not load notices", Toast.LENGTH_SHORT).show()
        } finally {
            b.swipeRefresh.isRefreshing = false
        }
    }
}
