/*
 * Checks the home markets screen after sign-in. It covers the card buttons, the search box and the
 * buttons that open other screens. It also covers how the screen shows no markets and a backend it
 * cannot reach, and how MainActivity handles the open_tab and just_registered extras. opens()
 * reduces one click to the name of the screen it started, or to the data of an outside intent, so
 * a whole row of buttons can be compared in one assertion.
 */
package com.obnodex.app.shell

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.AppContainer
import com.obnodex.app.AppDriver
import com.obnodex.app.R
import com.obnodex.app.content.texts
import com.obnodex.app.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private val driver = AppDriver()

    @After fun close() = driver.close()

    /**
     * Drains earlier intents, clicks and settles. If no intent or more than one started,
     * singleOrNull gives null and the result is "nothing: " plus the last toast.
     */
    private fun opens(view: View): String {
        driver.started()
        view.performClick()
        driver.settle(1000)
        val i = driver.started().singleOrNull() ?: return "nothing: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
        return i.component?.shortClassName?.substringAfterLast('.') ?: i.data.toString()
    }

    @Test
    fun homeSearchAndButtonsOpenWhatTheyName() {
        val main = driver.signedInStart()
        val list = main.v<ViewGroup>(R.id.marketsList)
        // Card 0 is Noon Bazar, the first open market at the 11:00 set by signedInStart, with game
        // id 2.
        val chart = list.getChildAt(0).v<View>(R.id.btnChart)
        driver.started()
        chart.performClick()
        assertEquals(2, driver.started().single().getIntExtra("game_id", 0))
        main.v<EditText>(R.id.etMarketSearch).setText("night")
        // Only texts ending like market names are kept, so other card texts do not disturb the
        // check; "night" leaves NIGHT DAY alone.
        assertEquals(listOf("NIGHT DAY"), texts(list).filter { it.endsWith("DAY") || it.endsWith("STAR") || it.endsWith("BAZAR") })
        main.v<View>(R.id.btnClearMarketSearch).performClick()
        assertTrue(texts(list).containsAll(listOf("MORNING STAR", "NIGHT DAY")))
        driver.settle(1000)
        // Each id should open one screen or link; the settle above lets the home finish loading
        // first.
        val opened = listOf(R.id.btnAddMoney, R.id.btnWithdraw, R.id.cardStarline, R.id.cardJackpot, R.id.btnWhatsApp, R.id.btnCall).map { opens(main.v(it)) }
        assertEquals(listOf("DepositActivity", "WithdrawActivity", "SpecialListActivity", "JackpotListActivity", "https://wa.me/919000000001", "tel:+919000000002"), opened)
    }

    @Test
    fun noMarketsShowTheEmptyStateAndAnUnreachableServerTheErrorWithRetry() {
        // Removes the markets from the backend data and keeps them to put back later.
        val markets = driver.backend.state.data.remove("markets")
        val main = driver.signedInStart() as MainActivity
        val home = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView()
        assertEquals(View.VISIBLE, home.v<View>(R.id.stateEmpty).visibility)
        // The server goes away (nothing on the port), then a pull: the client retries, then the error shows.
        val base = AppContainer.get().prefs.baseUrl
        // ServerSocket(0) takes a free port and closes it at once, so nothing listens there and
        // connections are refused.
        AppContainer.get().prefs.baseUrl = "http://127.0.0.1:${java.net.ServerSocket(0).use { it.localPort }}/"
        // The pull listener is private. Reading mListener by reflection lets the test trigger the
        // same refresh a swipe would.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(home.v<SwipeRefreshLayout>(R.id.swipeRefresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Long enough for the client's retries to run out.
        driver.settle(8000)
        assertEquals(View.VISIBLE, home.v<View>(R.id.stateError).visibility)
        AppContainer.get().prefs.baseUrl = base
        driver.backend.state.data.add("markets", markets)
        // The error's action button reloads from the restored backend, and the 5 markets come
        // back.
        home.v<View>(R.id.stateError).v<View>(R.id.btnStateAction).performClick()
        driver.settle(1500)
        assertEquals(5, home.v<ViewGroup>(R.id.marketsList).childCount)
        // The server goes away once more: after the error, a search does not bring the old markets back.
        AppContainer.get().prefs.baseUrl = "http://127.0.0.1:${java.net.ServerSocket(0).use { it.localPort }}/"
        (pull.get(home.v<SwipeRefreshLayout>(R.id.swipeRefresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        driver.settle(8000)
        home.v<EditText>(R.id.etMarketSearch).setText("night")
        assertEquals(View.VISIBLE, home.v<View>(R.id.stateError).visibility)
        // The list stays hidden behind the error while searching.
        assertEquals(View.GONE, home.v<View>(R.id.marketsList).visibility)
    }

    @Test
    fun openTabIsClampedAndTheWelcomeAfterRegistrationOpensTheDeposit() {
        driver.signedInStart()
        // 7 is past the last tab, so the screen falls back to SupportFragment; just_registered
        // shows the welcome dialog.
        val main = driver.start(Intent(driver.app, MainActivity::class.java).putExtra("open_tab", 7).putExtra("just_registered", true)) as MainActivity
        driver.settle(500)
        assertEquals("SupportFragment", main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.javaClass.simpleName)
        driver.started()
        // button1 is the dialog's positive button, which opens the deposit screen.
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1)!!.performClick()
        driver.settle(300)
        assertEquals("DepositActivity", driver.started().single().component!!.shortClassName.substringAfterLast('.'))
    }
}
