package screens

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.betting.BetListAdapter
import app.core.AppContainer
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.data.model.VideoItem
import com.obnodex.app.ui.content.VideosActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import utils.ContentState
import kotlin.coroutines.Continuation

/**
 * Loads the video list. The skeleton shows unless the load comes from a pull to refresh; a failed
 * call shows the error state. Play (button or card) opens the video's URL, a relative one against
 * the API base URL.
 */
class VideosLoadTask(
    private val activity: VideosActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /** Launched from Java as the coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) {
        val b = activity.binding
        if (!b.swipeRefresh.isRefreshing) VideosActivity.showState(activity, ContentState.SKELETON)
        try {
            val prefs = AppContainer.get().prefs
            val res = RetrofitClient.api(prefs).videos()
            val body = res.body()
            if (body == null || !body.success) throw IllegalStateException(body?.message ?: "HTTP ${res.code()}")
            val videos = body.data.orEmpty()
            val baseUrl = prefs.baseUrl
            b.rvList.adapter = BetListAdapter(videos, baseUrl) { item: VideoItem -> play(item, baseUrl) }
            VideosActivity.showState(activity, if (videos.isEmpty()) ContentState.EMPTY else ContentState.CONTENT)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            VideosActivity.showState(activity, ContentState.ERROR)
        } finally {
            b.swipeRefresh.isRefreshing = false
        }
    }

    private fun play(item: VideoItem, baseUrl: String) {
        val url = item.url.orEmpty().trim()
        val full = if (url.startsWith("http://") || url.startsWith("https://")) url
        else baseUrl.trimEnd('/') + "/" + url.trimStart('/')
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(full)))
        } catch (e: Exception) {
            Toast.makeText(activity, "Could not open the video", Toast.LENGTH_SHORT).show()
        }
    }
}
