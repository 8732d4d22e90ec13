/*
 * Coroutine body launched by ContactSaveListener: it checks the email format on the device, calls
 * updateEmail, changes tvEmail only when the server reports success, and always ends with a toast
 * of the server's message or a fallback.
 */
package com.obnodex.app.ui.profile

import android.util.Patterns
import android.widget.Toast
import app.core.AppContainer
import com.obnodex.app.R
import com.obnodex.app.data.api.RetrofitClient
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the contact email typed in the profile dialog and shows it on the screen.
 */
class SaveEmailBlock(
    private val activity: EditProfileActivity,
    private val email: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Android's EMAIL_ADDRESS pattern does not match an empty string, so a blank dialog never
        // reaches the server.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Toast.makeText(activity, "Enter a valid email", Toast.LENGTH_SHORT).show()
            return
        }
        try {
            val body = RetrofitClient.api(AppContainer.get().prefs).updateEmail(email).body()
            if (body?.success == true) activity.binding.tvEmail.text = email
            // A server message wins over both fallbacks, so a failed save that carries a message
            // toasts that message and leaves tvEmail unchanged.
            Toast.makeText(
                activity,
                body?.message ?: if (body?.success == true) "Email updated" else "Failed to update email",
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
        }
    }
}
