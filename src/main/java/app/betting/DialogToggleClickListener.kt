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
