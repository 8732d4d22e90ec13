package com.obnodex.app.ui.profile

import app.core.AppContainer
import com.obnodex.app.data.api.RetrofitClient
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the user's push choices into the two switches of the notification settings screen.
 */
class LoadNotificationsBlock(
    private val activity: NotificationsActivity,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val settings = RetrofitClient.api(AppContainer.get().prefs).pushSettings().body()?.data ?: return
            activity.binding.swPushResults.isChecked = settings.results
            activity.binding.swPushOffers.isChecked = settings.offers
        } catch (e: Exception) {
            // The switches keep their defaults.
        }
    }
}
