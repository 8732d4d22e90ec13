package ui

import android.widget.LinearLayout
import android.widget.TextView
import com.obnodex.app.R

/** Fills an error state view (view_state_error); a null title or message keeps the layout's text. */
fun LinearLayout.showError(title: String?, message: String?, onRetry: () -> Unit) =
    state.StateViewBinder.bindStateView(this, title, message, onRetry)

/** Fills an empty state view (view_state_empty): icon, title, body and the action button. */
fun LinearLayout.show(title: String, body: String, action: String, onAction: () -> Unit, icon: String) {
    findViewById<TextView>(R.id.tvStateIcon)?.text = icon
    findViewById<TextView>(R.id.btnStateAction)?.text = action
    state.StateViewBinder.bindStateView(this, title, body, onAction)
}
