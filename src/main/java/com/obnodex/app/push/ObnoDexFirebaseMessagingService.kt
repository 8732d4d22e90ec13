/*
 * Receives Firebase Cloud Messaging callbacks. A new token is written to private shared
 * preferences, where savedToken reads it back later. Each incoming message becomes a local
 * notification. The companion object holds the channel setup, token storage and display helpers as
 * static methods that Java can call. showNotification creates the channel before it posts
 * anything.
 */
package com.obnodex.app.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.obnodex.app.R

/**
 * Push messages: a new token is kept and handed to the backend (push.php) by PushSetup and the
 * startup sync; a message is shown as a notification that opens the app.
 */
class ObnoDexFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        saveToken(this, token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Prefers the notification payload's title and falls back to the data map's "title" key.
        // Both may be null, and showNotification then uses the app name instead.
        val title = message.notification?.title ?: message.data["title"]
        // Same fallback for the text; a null body is shown as empty text.
        val body = message.notification?.body ?: message.data["body"]
        showNotification(this, title, body)
    }

    companion object {
        const val CHANNEL_ID = "obnodex_general"
        private const val PREFS = "obnodex_push"
        private const val KEY_TOKEN = "token"

        /** Notification channels exist only from API 26; creating one twice is harmless. */
        @JvmStatic
        fun ensureChannel(context: Context) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
            // If the system service is unavailable, no channel is created and the method returns
            // quietly.
            val manager = context.getSystemService(NotificationManager::class.java) ?: return
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }

        @JvmStatic
        fun saveToken(context: Context, token: String) {
            // Only one token is kept: each new token replaces the previous one, and apply writes
            // it in the background.
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_TOKEN, token).apply()
        }

        @JvmStatic
        fun savedToken(context: Context): String? =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, null)

        @JvmStatic
        fun showNotification(context: Context, title: String?, body: String?) {
            ensureChannel(context)
            // A tap starts the app the way the launcher does.
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName)
            // FLAG_ACTIVITY_NEW_TASK is needed because the context can be the service rather than
            // an activity. Request code 0 with the same launch intent gives every notification the
            // same tap target.
            val open = android.app.PendingIntent.getActivity(
                context, 0, launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), android.app.PendingIntent.FLAG_IMMUTABLE,
            )
            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title ?: context.getString(R.string.app_name))
                .setContentText(body.orEmpty())
                .setAutoCancel(true)
                .setContentIntent(open)
                .build()
            try {
                // The current time in milliseconds, truncated to an Int, is the notification id,
                // so successive messages stack rather than replace each other. Two messages posted
                // in the same millisecond share an id, and the later one replaces the earlier.
                NotificationManagerCompat.from(context).notify(System.currentTimeMillis().toInt(), notification)
            } catch (e: SecurityException) {
                // POST_NOTIFICATIONS not granted: the message is dropped.
            }
        }
    }
}
