package app.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat

/**
 * Shows one session row of the game-type picker as open for bids or closed: the status text, the
 * "running" icon (open) or the status icon (closed), and a dimmed, disabled row when closed.
 */
fun bindSessionRow(
    allowed: Boolean,
    row: LinearLayoutCompat,
    status: TextView,
    runningIcon: AppCompatImageView,
    statusIcon: AppCompatImageView,
    runningText: String,
    overText: String,
) {
    status.text = if (allowed) runningText else overText
    runningIcon.visibility = if (allowed) View.VISIBLE else View.GONE
    statusIcon.visibility = if (allowed) View.GONE else View.VISIBLE
    row.isEnabled = allowed
    row.alpha = if (allowed) 1f else 0.5f
}
