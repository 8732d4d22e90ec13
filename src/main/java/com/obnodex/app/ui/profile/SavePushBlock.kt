/*
 * Coroutine body launched by NotificationsClickListener mode 1: it sends both choices to
 * savePushSettings and ends with one toast whether the call succeeds, fails or throws.
 */
package com.obnodex.app.ui.profile

import android.widget.Toast
import app.core.AppContainer
import com.obnodex.app.R
import com.obnodex.app.data.api.RetrofitClient
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the push choices of the notification settings screen.
 */
class SavePushBlock(
    private val activity: NotificationsActivity,
    private val results: Boolean,
    private val offers: Boolean,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val text = try {
            // The booleans go to the server as 1 or 0, e.g. results on and offers off sends (1,
            // 0).
            val body = RetrofitClient.api(AppContainer.get().prefs)
                .savePushSettings(if (results) 1 else 0, if (offers) 1 else 0).body()
            body?.message ?: if (body?.success == true) "Settings saved" else "Failed to save settings"
        } catch (e: Exception) {
            activity.getString(R.string.network_error)
        }
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }
}
