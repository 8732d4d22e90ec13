package dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Confirm dialog: the positive button runs onConfirm, the negative one onCancel (if any); both
 * close the dialog. iconRes 0 shows no icon.
 */
object ConfirmDialog {

    @JvmStatic
    fun showConfirm(
        activity: Activity,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        cancelable: Boolean,
        iconRes: Int,
        onConfirm: () -> Unit,
        onCancel: (() -> Unit)?,
    ) {
        if (activity.isFinishing) return
        val builder = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveText) { _, _ -> onConfirm() }
            .setNegativeButton(negativeText) { _, _ -> onCancel?.invoke() }
        if (iconRes != 0) builder.setIcon(iconRes)
        builder.show()
    }
}
