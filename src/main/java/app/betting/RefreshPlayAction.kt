package app.betting

import com.obnodex.app.ui.play.GaliPlayActivity

/** Refreshes the play screen when invoked; every index does the same. */
class RefreshPlayAction(
    private val index: Int,
    private val activity: GaliPlayActivity
) : () -> Unit {
    fun refresh() = activity.refresh()
    /**
     * Delegating to refresh lets the instance be used as a lambda or called directly.
     */
    override fun invoke() { refresh() }
}
