package com.obnodex.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import app.core.AppContainer
import com.obnodex.app.data.prefs.AppPrefs
import com.obnodex.app.ui.lock.BiometricLockActivity
import core.AppState

/**
 * The Application. It keeps the one running instance, so code without a Context (RetrofitClient's
 * interceptor, AppContainer) can reach the application context. It also watches the app go to the
 * background and back: with the app lock on, the return shows the lock screen unless a payment
 * screen keeps the session alive (AppState's keepAlive, paymentSessions and graceUntilMs).
 */
class ObnoDexApp : Application(), Application.ActivityLifecycleCallbacks {

    private var startedActivities = 0

    val prefs: AppPrefs
        get() = AppContainer.get().prefs

    override fun onCreate() {
        super.onCreate()
        app = this
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ > 0) return
        AppState.keepAlive = false
        if (!AppState.idle) return
        AppState.idle = false
        if (prefs.isLoggedIn && prefs.biometricLockEnabled && activity !is BiometricLockActivity) {
            AppState.unlocked = false
            AppState.lockRequired = true
            activity.startActivity(Intent(activity, BiometricLockActivity::class.java))
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedActivities > 0) return
        AppState.idle = !AppState.keepAlive && AppState.paymentSessions == 0 &&
            SystemClock.elapsedRealtime() >= AppState.graceUntilMs
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private lateinit var app: ObnoDexApp

        /** Kotlin callers read ObnoDexApp.instance; the JVM getter is renamed so getInstance() can coexist. */
        @get:JvmName("instanceProp")
        val instance: ObnoDexApp
            get() = app

        fun getInstance(): ObnoDexApp = app

        fun get(): ObnoDexApp = app

        @JvmStatic
        fun getAppContext(): Context = app.applicationContext
    }
}
