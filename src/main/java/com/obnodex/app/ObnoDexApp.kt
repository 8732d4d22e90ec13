package com.obnodex.app

import android.app.Application
import android.content.Context
import app.core.AppContainer
import com.obnodex.app.data.prefs.AppPrefs

/**
 * The Application. It keeps the one running instance, so code without a Context (RetrofitClient's
 * interceptor, AppContainer) can reach the application context.
 */
class ObnoDexApp : Application() {

    val prefs: AppPrefs
        get() = AppContainer.get().prefs

    override fun onCreate() {
        super.onCreate()
        app = this
    }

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
