/*
 * Tests the launch path. Routing, referral-code and server-URL checks each launch the splash or
 * the server settings screen and then read the prefs or the started screen. Prefs come from the
 * shared AppContainer, so what one step stores carries into the next launch. routedTo launches,
 * settles 1600 ms and returns the class of the next activity the splash started, or null if none.
 */
package com.obnodex.app.start

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import app.core.AppContainer
import com.obnodex.app.AppDriver
import com.obnodex.app.databinding.ActivityServerConfigBinding
import com.obnodex.app.ui.auth.LoginActivity
import com.obnodex.app.ui.content.LanguageSelectActivity
import com.obnodex.app.ui.lock.BiometricLockActivity
import com.obnodex.app.ui.main.MainActivity
import com.obnodex.app.ui.server.ServerConfigActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val driver = AppDriver()
    private val prefs = AppContainer.get().prefs

    @After
    fun tearDown() = driver.close()

    private fun routedTo(): String? {
        driver.launch()
        driver.settle(1600)
        return shadowOf(driver.app).nextStartedActivity?.component?.className
    }

    @Test
    fun splashRoutesByLanguageSessionAndLock() {
        // The first launch, with no language chosen, gives the language screen. Each later step
        // adds one pref and the route moves on: language set gives login, a saved session gives
        // main, and the lock turned on gives the lock screen.
        assertEquals(LanguageSelectActivity::class.java.name, routedTo())
        prefs.appLanguage = "en"
        assertEquals(LoginActivity::class.java.name, routedTo())
        val state = driver.backend.state
        prefs.saveSession(state.login(state.addUser("Asha", "9876543210", "1234")), "Asha", "9876543210", "0")
        assertEquals(MainActivity::class.java.name, routedTo())
        prefs.biometricLockEnabled = true
        assertEquals(BiometricLockActivity::class.java.name, routedTo())
    }

    @Test
    fun referralCodeComesFromTheLaunchLinkOrAnAgentCodeOnTheClipboard() {
        val clipboard = driver.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "AG12"))
        driver.launch()
        // The clipboard text "AG12" is not taken. " ref:ag1234 " below is trimmed, stripped of its
        // prefix and upper-cased to "AG1234".
        assertNull(prefs.agentReferralCode)

        clipboard.setPrimaryClip(ClipData.newPlainText("code", " ref:ag1234 "))
        driver.launch()
        assertEquals("AG1234", prefs.agentReferralCode)

        // Both the path form /ref/<code> and the ref query parameter are read, and the code is
        // upper-cased in both: ag777 becomes AG777.
        driver.launch(Uri.parse("https://app.example/join/ref/ag777"))
        assertEquals("AG777", prefs.agentReferralCode)
        driver.launch(Uri.parse("https://app.example/join?ref=ag555"))
        assertEquals("AG555", prefs.agentReferralCode)
    }

    @Test
    fun serverUrlMustBeHttpAndIsStoredWithATrailingSlash() {
        val intent = Intent().setClassName(driver.app, ServerConfigActivity::class.java.name)
        val screen = driver.start(intent)
        // The screen's content root is bound here to reach its fields and buttons.
        val b = ActivityServerConfigBinding.bind(screen.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val before = prefs.baseUrl

        b.etBaseUrl.setText("ftp://127.0.0.1:8080")
        b.btnSave.performClick()
        assertEquals("URL must start with http:// or https://", ShadowToast.getTextOfLatestToast())
        // A rejected URL leaves the stored base URL as it was.
        assertEquals(before, prefs.baseUrl)

        b.etBaseUrl.setText(" http://127.0.0.1:8080 ")
        b.btnSave.performClick()
        assertEquals("http://127.0.0.1:8080/", prefs.baseUrl)
        assertEquals(true, screen.isFinishing)
    }
}
