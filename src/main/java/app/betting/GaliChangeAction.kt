package app.betting

import com.obnodex.app.ui.play.GaliPlayActivity

/** A gali cell's amount changed: the screen's bet count and total are redrawn. */
class GaliChangeAction(private val activity: GaliPlayActivity) : () -> Unit {
    override fun invoke() {
        activity.refreshSummary()
    }
}
