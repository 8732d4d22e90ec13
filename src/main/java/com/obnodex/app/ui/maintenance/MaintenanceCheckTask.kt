package com.obnodex.app.ui.maintenance

import android.app.Activity
import android.content.Intent
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.data.model.AppConfigPayload
import com.obnodex.app.ui.splash.SplashActivity
import app.core.AppContainer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Asks app_config.php whether the backend is in maintenance and moves between the maintenance
 * screen and the normal start: from any other screen (onMaintenanceScreen false) a maintenance
 * answer opens MaintenanceActivity; on the maintenance screen an open backend goes back to the
 * splash. Launched from Java as the coroutine block itself (the trailing continuation is unused).
 */
class MaintenanceCheckTask(
    private val onMaintenanceScreen: Boolean,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        check()
    }

    /** Returns whether the backend reported maintenance; null when it could not be asked. */
    suspend fun check(): Boolean? {
        val config = try {
            val response = RetrofitClient.api(AppContainer.get().prefs).appConfig()
            if (!response.isSuccessful) return null
            response.body()?.data ?: return null
        } catch (e: Exception) {
            // Offline or unreachable: startup goes on as usual.
            return null
        }
        val down = isMaintenance(config)
        if (activity.isFinishing || activity.isDestroyed) return down
        if (down && !onMaintenanceScreen) {
            activity.startActivity(
                Intent(activity, MaintenanceActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            activity.finish()
        } else if (!down && onMaintenanceScreen) {
            activity.startActivity(
                Intent(activity, SplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            activity.finish()
        }
        return down
    }

    companion object {
        @JvmStatic
        fun isMaintenance(config: AppConfigPayload): Boolean =
            config.maintenance || config.appStatus.equals("maintenance", ignoreCase = true)
    }
}
