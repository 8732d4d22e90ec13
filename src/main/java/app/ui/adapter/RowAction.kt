package app.ui.adapter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AlertDialog

/**
 * What a tap on a contact or notice row does (RowItem.action): kind 0 opens a WhatsApp chat with
 * value (a phone number), 1 opens the dialer with it, 2 shows the whole notice (title, value).
 */
class RowAction(
    private val activity: Activity,
    private val kind: Int,
    private val value: String,
    private val title: String = "",
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> open(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + value.filter { it.isDigit() })), "WhatsApp not available")
            1 -> open(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$value")), "Could not open the dialer")
            else -> AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(value)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    private fun open(intent: Intent, failure: String) {
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(activity, failure, Toast.LENGTH_SHORT).show()
        }
    }
}
