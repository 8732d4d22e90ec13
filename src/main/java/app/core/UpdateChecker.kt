package app.core

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.obnodex.app.data.api.RetrofitClient

/**
 * Asks app_update.php for the latest version and opens AppUpdateActivity when it is newer than
 * the installed one. The automatic check runs once per process; the drawer's manual check always
 * runs and tells the user when no update exists.
 */
class UpdateChecker {

    @Volatile
    private var checked = false

    suspend fun checkForUpdateIfDue(activity: Activity) {
        if (checked) return
        checked = true
        check(activity, manual = false)
    }

    suspend fun checkForUpdate(activity: Activity) {
        checked = true
        check(activity, manual = true)
    }

    private suspend fun check(activity: Activity, manual: Boolean) {
        try {
            val res = RetrofitClient.api(AppContainer.get().prefs).appUpdate()
            val update = res.body()?.data
            if (res.isSuccessful && res.body()?.success == true && update != null &&
                update.latestVersionCode > VERSION_CODE
            ) {
                if (!activity.isFinishing) {
                    activity.startActivity(Intent().setClassName(activity, UPDATE_SCREEN))
                }
            } else if (manual) {
                Toast.makeText(activity, "You are on the latest version", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            if (manual) Toast.makeText(activity, "Could not check for updates", Toast.LENGTH_SHORT).show()
        }
    }

    private companion object {
        /** The installed version code, as sent in the X-App-Version-Code header. */
        const val VERSION_CODE = 5

        /** com.obnodex.app.ui.system.AppUpdateActivity, which loads the update details itself. */
        const val UPDATE_SCREEN = "com.obnodex.app.ui.system.AppUpdateActivity"
    }
}
