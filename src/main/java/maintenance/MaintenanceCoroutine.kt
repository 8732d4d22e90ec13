package maintenance

import com.obnodex.app.ui.maintenance.MaintenanceActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import com.obnodex.app.ui.maintenance.MaintenanceCheckTask

/**
 * The maintenance screen's wait: asks app_config.php again every few seconds until the backend
 * is open, then MaintenanceCheckTask returns to the splash (which routes on as usual). Runs in the
 * activity's lifecycle scope, so it stops with the screen.
 */
class MaintenanceCoroutine(
    private val activity: MaintenanceActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val task = MaintenanceCheckTask(true, activity, null)
        while (!activity.isFinishing && !activity.isDestroyed) {
            if (task.check() == false) return
            delay(POLL_MS)
        }
    }

    companion object {
        const val POLL_MS = 5000L
    }
}
