/*
 * Opens the content screens a signed-in user reaches from the drawer, the support tab and the home
 * cards, then checks what they show or the intent they send out. texts() walks the visible view
 * tree, and shows() asserts that each wanted piece is among those texts, ignoring case. Most steps
 * first call driver.started() to drain earlier intents, then click, then take started().single()
 * as the one screen the click asked for and start it. Without the drain, single() would also see
 * intents left over from sign-in.
 */
package com.obnodex.app.content

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import app.core.AppContainer
import com.obnodex.app.AppDriver
import com.obnodex.app.R
import com.obnodex.app.shell.fromSupport
import com.obnodex.app.shell.signedInStart
import com.obnodex.app.shell.started
import com.obnodex.app.shell.text
import com.obnodex.app.shell.v
import com.obnodex.app.ui.content.ChartDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** The texts of every shown view under [root], in layout order. */
fun texts(root: View): List<String> = when {
    // A hidden or gone view drops its whole subtree, so collapsed or hidden text never counts as
    // shown.
    root.visibility != View.VISIBLE -> emptyList()
    root is TextView -> listOf(root.text.toString())
    // Walks depth-first with children in index order, which gives the texts in layout order.
    root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Passes when each wanted string is contained, ignoring case, in some shown text. A failure
 * message lists every text found.
 */
fun Activity.shows(vararg wanted: String) = texts(window.decorView).let { all ->
    wanted.forEach { w -> assertTrue("$w not in $all", all.any { it.contains(w, ignoreCase = true) }) }
}

@RunWith(RobolectricTestRunner::class)
class ContentScreensTest {

    private val driver = AppDriver()

    @After fun close() = driver.close()

    /**
     * Points the intent at cls and starts it directly, without going through the app's navigation.
     */
    private fun open(cls: Class<out Activity>, intent: Intent = Intent()): Activity =
        driver.start(intent.setClass(driver.app, cls)).also { driver.settle(1500) }

    private fun chartDetail(intent: Intent): Activity = open(ChartDetailActivity::class.java, intent)

    /** Taps row [row] of the main screen's support tab and starts the screen it opens. */
    @Test
    fun chartsFromTheDrawerOpenTheJodiChartPage() {
        val main = driver.signedInStart()
        // Drains the intents from start-up so the next single() sees only the chart entry's
        // intent.
        driver.started()
        main.v<View>(R.id.llChart).performClick()
        val charts = driver.start(driver.started().single()).also { driver.settle(1500) }
        charts.shows("Morning Star", "Noon Bazar")
        val rows = charts.v<ViewGroup>(R.id.rvList)
        // The first chart row's Jodi button.
        rows.getChildAt(0).v<View>(R.id.btnJodi).performClick()
        val intent = driver.started().single()
        val detail = driver.start(intent).also { driver.settle(1000) }
        // The game name arrives in upper case in the title.
        assertEquals("MORNING STAR Jodi Chart", detail.text(R.id.tvTitle))
        val url = shadowOf(detail.v<WebView>(R.id.chartWebView)).lastLoadedUrl
        // The web view loads the backend's chart page, built from the base URL with type, game_id,
        // view and app query parameters.
        assertEquals(driver.backend.baseUrl() + "chartnew?type=main&game_id=1&view=jodi&app=1", url)
        // Fetches the same page over HTTP to check what it serves; the page itself is the message
        // if the assertion fails.
        val page = URL(url).readText()
        assertTrue(page, page.contains("<td>2026-12-15</td><td>14</td>"))
    }

    @Test
    fun chartDetailWithoutAGameShowsTheEmptyNote() {
        driver.signedInStart()
        // Only a game name and no game id: the screen shows its empty note and loads nothing.
        val detail = chartDetail(Intent().putExtra("game_name", "Morning Star"))
        assertEquals(View.VISIBLE, detail.v<View>(R.id.tvEmpty).visibility)
        assertEquals(null, shadowOf(detail.v<WebView>(R.id.chartWebView)).lastLoadedUrl)
    }

    @Test
    fun gameRatesExpandToTheirRows() {
        // Support row 7 opens the game rates.
        val rates = driver.fromSupport(driver.signedInStart(), 7)
        // The first group opens expanded; a rate "10 - 950" reads as 1 to 950.
        rates.shows("Main Games", "Rates per 10 points", "Jodi Digit", "1 to 950")
        // Tapping the first group's header collapses it. Afterwards the next group's title shows
        // and none of the first group's rows do.
        rates.v<ViewGroup>(R.id.rvList).getChildAt(0).v<View>(R.id.llGameRates).performClick()
        driver.settle(300)
        rates.shows("Starline")
        assertTrue(texts(rates.window.decorView).none { it == "Jodi Digit" })
    }

    @Test
    fun noticesVideosReferralContactAndLanguageShowWhatTheStandInHolds() {
        val main = driver.signedInStart()
        driver.started()
        // Card 1's Play opens the sub-games screen, whose bell opens the notices.
        main.v<ViewGroup>(R.id.marketsList).getChildAt(1).v<View>(R.id.btnPlay).performClick()
        val subgames = driver.start(driver.started().single()).also { driver.settle(1500) }
        subgames.v<View>(R.id.btnBell).performClick()
        driver.start(driver.started().single()).also { driver.settle(1500) }.shows("Deposit timings", "Withdrawals are paid from 10 AM to 6 PM.")
        val videos = driver.fromSupport(main, 6)
        videos.shows("How to play Single Digit", "How to add money")
        driver.started()
        // Row 1's Play hands its video URL to an outside viewer as the intent's data.
        videos.v<ViewGroup>(R.id.rvList).getChildAt(1).v<View>(R.id.btnPlay).performClick()
        assertEquals("https://video.example/add-money", driver.started().single().data.toString())
        val referral = driver.fromSupport(main, 5)
        assertEquals("OBX13210", referral.text(R.id.tvReferralCode))
        // The referral link is the base URL with the code as its ref parameter.
        assertEquals(driver.backend.baseUrl() + "?ref=OBX13210", referral.text(R.id.tvReferralLink))
        val contact = driver.fromSupport(main, 3)
        contact.shows("WhatsApp", "919000000001", "Call us", "919000000002")
        driver.fromSupport(main, 8).v<View>(R.id.rowMr).performClick()
        // Choosing rowMr sets both the stored app language and the app locales.
        assertEquals("mr" to "mr", AppContainer.get().prefs.appLanguage to AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }

    @Test
    fun feedbackWithoutTextIsRefusedAndTextGoesToWhatsApp() {
        val feedback = driver.fromSupport(driver.signedInStart(), 4)
        feedback.v<View>(R.id.star4).performClick()
        // Submitting a rating with empty text is refused with a toast.
        feedback.v<View>(R.id.btnSubmit).performClick()
        assertEquals("Please write your feedback", ShadowToast.getTextOfLatestToast())
        feedback.v<EditText>(R.id.etFeedback).setText("Faster results please")
        driver.started()
        feedback.v<View>(R.id.btnSubmit).performClick()
        val sent = driver.started().single().data.toString()
        // The text goes out on a wa.me link to the support number, with the rating URL-encoded:
        // Rating%3A%204%2F5 is "Rating: 4/5".
        assertTrue(sent, sent.startsWith("https://wa.me/919000000001?text=") && sent.contains("Rating%3A%204%2F5"))
    }

    @Test
    fun firstRunLanguageChoiceIsStoredAndApplied() {
        // With no session and no saved language, the splash leads to the language choice.
        driver.launch()
        driver.settle(2000)
        val select = driver.next()!!
        assertEquals("LanguageSelectActivity", select.javaClass.simpleName)
        select.v<View>(R.id.rowHi).performClick()
        select.v<View>(R.id.btnContinue).performClick()
        driver.settle(300)
        assertEquals("hi", AppContainer.get().prefs.appLanguage)
        assertEquals("hi", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // After continuing, the last screen the app started is the login.
        assertEquals("LoginActivity", driver.started().last().component!!.shortClassName.substringAfterLast('.'))
    }
}
