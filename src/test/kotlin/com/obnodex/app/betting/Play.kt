package com.obnodex.app.betting

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.AppContainer
import com.obnodex.app.AppDriver
import com.obnodex.app.R
import org.robolectric.shadows.ShadowToast
import java.time.Clock
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/** The stand-in's clock at [time] today; a signed-in user with [balance]; the app from the splash to MainActivity. */
fun AppDriver.home(balance: Double = 1000.0, time: String = "08:00"): Activity {
    val zone = ZoneId.systemDefault()
    backend.state.clock = Clock.fixed(LocalDate.now(zone).atTime(LocalTime.parse(time)).atZone(zone).toInstant(), zone)
    val user = backend.state.addUser("Test User", "9876543210", "1234").also { it.balance = balance }
    AppContainer.get().prefs.appLanguage = "en"
    AppContainer.get().prefs.saveSession(backend.state.login(user), user.name, user.mobile, "%.2f".format(balance))
    AppContainer.get().prefs.pendingWelcomePopup = false
    launch()
    settle(2000)
    return next()!!.also { settle(1500) }
}

/** The first view under [root] showing [text] (exactly), searched depth-first. */
fun find(root: View, text: String): View? {
    if (root is TextView && root.text.toString() == text) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
    return null
}

/** Taps the view showing [text], or the nearest clickable view holding it. */
fun tap(activity: Activity, text: String) {
    var v: View? = find(activity.window.decorView, text) ?: error("no view shows \"$text\"")
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    v!!.performClick()
}

fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

/** Presses the positive button of the dialog shown last (the confirm sheets). */
fun confirm() {
    (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
        .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
}

fun balance(d: AppDriver) = d.backend.state.user("9876543210").balance

/** The home market card [index]'s Play, then the next screen the app starts (SubgamesActivity). */
fun AppDriver.market(main: Activity, index: Int = 0): Activity {
    val list = main.findViewById<ViewGroup>(R.id.marketsList)
    list!!.getChildAt(index).findViewById<View>(R.id.btnPlay)!!.performClick()
    return next()!!.also { settle() }
}
