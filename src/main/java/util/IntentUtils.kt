package util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a link in the app that handles it (browser, WhatsApp...). */
object IntentUtils {

    @JvmStatic
    fun openLink(context: Context, link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // No app on the device opens this link.
        }
    }
}
