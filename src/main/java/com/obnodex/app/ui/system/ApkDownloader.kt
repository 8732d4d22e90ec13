/*
 * Hands an update APK to the system DownloadManager and follows it with a completion broadcast.
 * download claims the isDownloading flag, builds the request, registers a receiver on the
 * application context, then enqueues the request and keeps its id. The receiver clears the flag
 * and unregisters itself when that id completes, so isDownloading and downloadId are the state
 * shared by the caller and the receiver.
 */
package com.obnodex.app.ui.system

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.widget.Toast
import app.core.AppContainer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Downloads an update APK through the system DownloadManager (its own notification shows the
 * progress and opens the file). One download at a time; a relative URL is resolved against the
 * backend's base URL.
 */
object ApkDownloader {

    @JvmField
    val isDownloading = AtomicBoolean(false)

    @Volatile
    private var downloadId = -1L

    @JvmStatic
    fun download(activity: Activity, apkUrl: String, versionName: String) {
        // The atomic compare-and-set lets only one caller start a download; a second tap while the
        // flag is set only toasts.
        if (!isDownloading.compareAndSet(false, true)) {
            Toast.makeText(activity, "Update is already downloading", Toast.LENGTH_SHORT).show()
            return
        }
        try {
            val url = resolve(apkUrl)
            val request = DownloadManager.Request(Uri.parse(url))
                .setTitle("Update $versionName")
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, "update-$versionName.apk")
            val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val app = activity.applicationContext
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // ACTION_DOWNLOAD_COMPLETE is sent for every DownloadManager download, so
                    // broadcasts for other ids are ignored.
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != downloadId) return
                    isDownloading.set(false)
                    try { app.unregisterReceiver(this) } catch (_: Exception) {}
                }
            }
            val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            // From API 33 a receiver registered at runtime must declare an export flag; older
            // releases take only the receiver and filter.
            if (Build.VERSION.SDK_INT >= 33) {
                app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
            } else {
                app.registerReceiver(receiver, filter)
            }
            downloadId = manager.enqueue(request)
            Toast.makeText(activity, "Downloading update…", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            // Any exception while building, registering or enqueueing releases the flag, so a
            // later tap can try again.
            isDownloading.set(false)
            Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Absolute http or https URLs pass through after trimming; a relative path is joined to the
     * saved base URL with exactly one slash, e.g. base "x/" and path "/y.apk" give "x/y.apk".
     */
    private fun resolve(apkUrl: String): String {
        val url = apkUrl.trim()
        if (url.startsWith("http://") || url.startsWith("https://")) return url
        return AppContainer.get().prefs.baseUrl.trimEnd('/') + "/" + url.trimStart('/')
    }
}
