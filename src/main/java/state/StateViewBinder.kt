package state

import android.widget.LinearLayout
import android.widget.TextView
import com.obnodex.app.R

/**
 * Error-state binder for the shared state views (view_state_error / view_state_empty): fills the
 * title and body when given and makes the action button run onRetry.
 */
object StateViewBinder {

    @JvmStatic
    fun bindStateView(root: LinearLayout, title: CharSequence?, body: CharSequence?, onRetry: () -> Unit) {
        if (title != null) root.findViewById<TextView>(R.id.tvStateTitle)?.text = title
        if (body != null) root.findViewById<TextView>(R.id.tvStateBody)?.text = body
        root.findViewById<TextView>(R.id.btnStateAction)?.setOnClickListener { onRetry() }
    }
}
