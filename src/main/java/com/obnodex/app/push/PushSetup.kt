package com.obnodex.app.push

import android.app.Activity
import app.core.AppContainer
import util.FcmTokenSync

/**
 * Push setup at start: the notification channel, and the stored push token handed to the backend
 * (push.php) for a signed-in user. Failures are ignored: push is optional.
 */
object PushSetup {

    @JvmStatic
    fun init(activity: Activity) {
        ObnoDexFirebaseMessagingService.ensureChannel(activity)
    }

    /** Sends the push token the service stored (onNewToken), as a sign-in does, for a signed-in user. */
    @JvmStatic
    fun syncToken(activity: Activity) {
        if (AppContainer.get().prefs.isLoggedIn) FcmTokenSync.sync(activity)
    }
}
