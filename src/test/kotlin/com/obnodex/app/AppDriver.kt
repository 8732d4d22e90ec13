package com.obnodex.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.core.AppContainer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import java.io.File
import java.time.Duration

/**
 * Runs the app under Robolectric the way Android would: from the manifest's launcher activity, against the
 * stand-in backend on 127.0.0.1, following each screen that the app itself starts.
 */
class AppDriver {

    val app = RuntimeEnvironment.getApplication() as ObnoDexApp
    val backend: StubBackend = StubBackend().start(0)

    init {
        AppContainer.get().prefs.baseUrl = backend.baseUrl()
    }

    /** Starts the launcher activity that the manifest names. */
    fun launch(data: android.net.Uri? = null): Activity {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
        val intent = Intent(main).setClassName(app, info.name).setData(data)
        return start(intent)
    }

    /** The controllers of the screens started so far, so a test can send the app to the background. */
    val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<out Activity>>()

    fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).also { controllers += it }.setup().get()
    }

    /** Stops every screen, as Home does, then brings the last one back to the front. */
    fun backgroundAndReturn() {
        controllers.forEach { it.pause().stop() }
        controllers.last().restart().resume()
    }

    /** Lets the main looper's clock run for [ms] while answers from the stand-in arrive on other threads. */
    fun settle(ms: Long = 600) {
        val looper = shadowOf(Looper.getMainLooper())
        var left = ms
        while (left > 0) {
            looper.idleFor(Duration.ofMillis(50))
            Thread.sleep(15)
            left -= 50
        }
        looper.idle()
    }

    /** The next screen the app started, if any, started for real. */
    fun next(): Activity? = shadowOf(app).nextStartedActivity?.let { start(it) }

    /** Draws the activity's window into a PNG. */
    fun screenshot(activity: Activity, file: File): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * Signs in a user the stand-in knows (added there first) along the real path: splash, language choice,
     * mobile and Continue, the OTP from the stand-in's log, the MPIN. Returns the MainActivity the app opens.
     */
    fun signIn(mobile: String = "9876543210", mpin: String = "1234", name: String = "Test User"): Activity {
        if (backend.state.user(mobile) == null) backend.state.addUser(name, mobile, mpin)
        launch()
        settle(2000)
        val lang = next() as com.obnodex.app.ui.content.LanguageSelectActivity
        lang.findViewById<android.view.View>(R.id.btnContinue)!!.performClick()
        val login = next() as com.obnodex.app.ui.auth.LoginActivity
        login.binding.etMobile.setText(mobile)
        login.binding.btnContinue.performClick()
        settle()
        backend.auth.lastOtp(mobile)!!.forEachIndexed { i, c ->
            listOf(login.binding.otp1, login.binding.otp2, login.binding.otp3, login.binding.otp4)[i].setText(c.toString())
        }
        settle()
        mpin.forEachIndexed { i, c ->
            listOf(login.binding.mpin1, login.binding.mpin2, login.binding.mpin3, login.binding.mpin4)[i].setText(c.toString())
        }
        settle()
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        return start(started.first { it.component != null })
    }

    /** Ends the screens this driver started, as Android does when the app's task goes, then the stand-in. */
    fun close() {
        controllers.asReversed().forEach { it.close() }
        backend.stop()
    }
}
