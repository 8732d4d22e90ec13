package screens

import com.obnodex.app.ui.content.VideosActivity

/** The retry button of the videos error state: loads the list again. */
class VideosRetryCallback(
    private val activity: VideosActivity,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() = activity.loadVideos()
}
