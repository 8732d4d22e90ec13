package app.common

import android.app.Activity
import android.widget.Toast

/** A short toast on this screen. */
fun Activity.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
