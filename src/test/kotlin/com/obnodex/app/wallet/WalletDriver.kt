package com.obnodex.app.wallet

import android.app.Activity
import android.view.View
import app.core.AppContainer
import com.obnodex.app.AppDriver
import com.obnodex.app.ui.main.MainActivity
import org.robolectric.Shadows.shadowOf
import stubs.backend.State

/** A user the stand-in knows, signed in as sign-in leaves it (token in prefs), with [bonus] credited as a transaction. */
fun AppDriver.walletUser(bonus: Double = 0.0): State.User {
    val s = backend.state
    val u = synchronized(s) { s.addUser("Asha Rao", "9876543210", "1234").also { if (bonus > 0) s.record(it, "bonus", "Welcome bonus", bonus) } }
    val prefs = AppContainer.get().prefs
    prefs.appLanguage = "en"
    prefs.saveSession(s.login(u), u.name, u.mobile, "%.2f".format(u.balance))
    return u
}

/** From the splash to MainActivity, as the splash goes for a signed-in user. */
fun AppDriver.home(): MainActivity {
    launch()
    settle(2000)
    return screen()
}

/** The next screen of class [T] that the app started (intents to other apps and screens before it are passed over). */
inline fun <reified T : Activity> AppDriver.screen(): T {
    while (true) {
        val i = shadowOf(app).nextStartedActivity ?: error("no ${T::class.simpleName} started")
        if (i.component?.className == T::class.java.name) return (start(i) as T).also { settle() }
    }
}

/** Taps the view [id] of [a] and lets the answers arrive. */
fun AppDriver.tap(a: Activity, id: Int, ms: Long = 600) {
    a.findViewById<View>(id)!!.performClick()
    settle(ms)
}

/** A view of [a] that its layout always holds. */
inline fun <reified V : View> Activity.v(id: Int): V = findViewById<V>(id)!!
