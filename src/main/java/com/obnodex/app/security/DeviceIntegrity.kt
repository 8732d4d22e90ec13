package com.obnodex.app.security

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import java.io.File

/**
 * Light device checks at start (root traces, emulator build, debuggable app). The findings only
 * feed a warning toast on the splash; they never block the app.
 */
object DeviceIntegrity {

    data class Result(val compromised: Boolean, val reasons: List<String>)

    private val suPaths = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk",
        "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
    )

    fun check(context: Context): Result {
        val reasons = mutableListOf<String>()
        if (Build.TAGS?.contains("test-keys") == true || suPaths.any { File(it).exists() }) {
            reasons += "root"
        }
        val fingerprint = Build.FINGERPRINT.orEmpty()
        if (fingerprint.startsWith("generic") || fingerprint.contains("emulator") ||
            Build.MODEL.orEmpty().contains("Emulator") || Build.PRODUCT.orEmpty().contains("sdk")
        ) {
            reasons += "emulator"
        }
        if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            reasons += "debuggable"
        }
        return Result(reasons.isNotEmpty(), reasons)
    }
}
