package app.betting

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

/** Passes "open" (kind 0) or "close" (any other kind) on to [toggleDialog]. */
private class DialogToggleClickListener(
    private val animated: Boolean,
    private val expanded: Boolean,
    private val onPicked: (Boolean) -> Unit,
    private val current: String,
    private val kind: Int,
    private val picked: Ref.BooleanRef,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only kind 0 opens; every other value, including negatives, closes.
        val mode = if (kind == 0) "open" else "close"
        toggleDialog(expanded, current, picked, dialog, onPicked, mode, animated)
    }
}

/**
 * A session row tap in the game-type picker: a row is refused while bids are already selected
 * ([expanded]) for the other session ([current]); otherwise the pick is recorded in [picked]
 * before the dialog is dismissed, so the dismiss listener can tell a pick from a cancel, and
 * [onPicked] receives true for "open". [animated] is not used: the dismiss runs the dialog's own
 * exit animation either way.
 */
@Suppress("UNUSED_PARAMETER")
internal fun toggleDialog(
    expanded: Boolean,
    current: String,
    picked: Ref.BooleanRef,
    dialog: Dialog,
    onPicked: (Boolean) -> Unit,
    mode: String,
    animated: Boolean,
) {
    if (expanded && current != mode) return
    picked.element = true
    dialog.dismiss()
    onPicked(mode == "open")
}
