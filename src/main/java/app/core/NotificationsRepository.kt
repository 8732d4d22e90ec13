package app.core

import android.app.Activity
import app.betting.BetStateCleaner
import com.obnodex.app.data.api.RetrofitClient

/**
 * Fetches the unread notifications count behind the bell badge (BetStateCleaner.notificationsCount).
 */
class NotificationsRepository {

    suspend fun fetchNotifications(activity: Activity) {
        val prefs = AppContainer.get().prefs
        if (!prefs.isLoggedIn || activity.isFinishing) return
        try {
            val res = RetrofitClient.api(prefs).notifications()
            val body = res.body()
            if (res.isSuccessful && body?.success == true) {
                BetStateCleaner.notificationsCount.value = body.data?.unreadCount ?: 0
            }
        } catch (e: Exception) {
            // The badge keeps its last value when the count cannot be loaded.
        }
    }
}
