package contentactions

import com.obnodex.app.ui.content.ChartsActivity

/** The retry button of the charts error state: loads the selected tab again. */
class ChartsRetryAction(
    private val activity: ChartsActivity,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() = activity.loadCharts()
}
