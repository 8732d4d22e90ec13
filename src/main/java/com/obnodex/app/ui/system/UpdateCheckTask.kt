/*
 * Coroutine body for AppUpdateActivity's update check: it fetches the update payload, treats any
 * failed response or exception as no answer, stores the payload only when it is newer than the
 * installed code, and sets the download button's enabled state and alpha to match.
 */
package com.obnodex.app.ui.system

import android.widget.Toast
import app.core.AppContainer
import com.obnodex.app.data.api.RetrofitClient
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * AppUpdateActivity's check (app_update.php): keeps the answer in updatePayload when its version
 * code is above the installed one (5), and enables the download button only then. With showToast
 * the result is also toasted.
 */
class UpdateCheckTask(
    private val activity: AppUpdateActivity,
    private val showToast: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val update = try {
            val response = RetrofitClient.api(AppContainer.get().prefs).appUpdate()
            // A non-2xx response, a success flag other than true or missing data all become null,
            // the same as a network exception.
            if (response.isSuccessful && response.body()?.success == true) response.body()?.data else null
        } catch (e: Exception) {
            null
        }
        // The answer can arrive while the screen is closing, so the fields and views are left
        // untouched then.
        if (activity.isFinishing || activity.isDestroyed) return
        // Only a strictly higher code counts: latestVersionCode 5 against the installed 5 leaves
        // the button disabled at half alpha, while 6 enables it.
        val available = update != null && update.latestVersionCode > INSTALLED_VERSION_CODE
        activity.updatePayload = if (available) update else null
        activity.binding.btnDownloadUpdateNow.isEnabled = available
        activity.binding.btnDownloadUpdateNow.alpha = if (available) 1f else 0.5f
        if (showToast) {
            val text = when {
                update == null -> "Could not check for updates"
                available -> "Update available: v${update.latestVersionName ?: update.latestVersionCode}"
                else -> "You are on the latest version"
            }
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val INSTALLED_VERSION_CODE = 5
    }
}
