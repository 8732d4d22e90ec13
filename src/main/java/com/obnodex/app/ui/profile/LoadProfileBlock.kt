package com.obnodex.app.ui.profile

import app.core.AppContainer
import com.obnodex.app.data.api.RetrofitClient
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the profile screen from the server (name, mobile, email). The cached values stay when
 * the call fails.
 */
class LoadProfileBlock(
    private val activity: EditProfileActivity,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val body = RetrofitClient.api(AppContainer.get().prefs).profile().body()
            val profile = body?.data
            if (body?.success != true || profile == null) return
            profile.name?.takeIf { it.isNotBlank() }?.let { activity.updateNameViews(it) }
            profile.mobile?.takeIf { it.isNotBlank() }?.let { activity.binding.tvMobile.text = it }
            activity.binding.tvEmail.text = profile.email?.takeIf { it.isNotBlank() } ?: "Not provided"
        } catch (e: Exception) {
            // Keeps what the screen already shows.
        }
    }
}
