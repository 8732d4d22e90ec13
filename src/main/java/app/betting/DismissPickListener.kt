package app.betting

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

/**
 * Fires the supplied no-pick callback when the dialog is dismissed without
 * the user having made a selection.
 */
private class DismissPickListener(
    private val picked: Ref.BooleanRef,
    private val onDismissWithoutPick: () -> Unit
) : DialogInterface.OnDismissListener {
    override fun onDismiss(d: DialogInterface) {
        // picked is a shared Ref flag; a pick recorded before dismissal suppresses the callback.
        if (!picked.element) onDismissWithoutPick()
    }
}
