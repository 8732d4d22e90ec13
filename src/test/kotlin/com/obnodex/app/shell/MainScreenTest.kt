/*
 * Holds the helpers the other test files share (signedInStart, v, text, started and fromSupport)
 * along with the MainActivity tests. The tests cover the header balance and bell badge, market
 * order and locking, tabs and back, drawer entries, logout, the notification poller, maintenance,
 * updates and the notification permission. signedInStart puts a user and a session in place and
 * fixes the backend clock before launch, so every market's state is known. started() drains the
 * queue of intents the app asked to start; tests call it before a click so that the next started()
 * holds only what that click produced.
 */
package com.obnodex.app.shell

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.core.AppContainer
import com.obnodex.app.AppDriver
import com.obnodex.app.R
import com.obnodex.app.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import android.os.Looper
import sync.NotificationPoller
import java.time.Clock
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId

/** Signs a user the stand-in knows in (as LoginRequest saves it) and runs the splash on to the screen it opens. */
fun AppDriver.signedInStart(balance: Double = 250.0, notifications: Int = 0): Activity {
    // A user the backend knows, with its PIN and the given balance.
    val user = backend.state.addUser("Asha Rao", "9876543210", "1234").apply { this.balance = balance }
    // Each call adds one notification, which the bell badge counts.
    repeat(notifications) { backend.state.notify(user, "Result", "Morning Star: 128-14-590") }
    val prefs = AppContainer.get().prefs
    prefs.appLanguage = "en"
    // Saves the session as a login would, with the balance in two decimals: 250.0 is stored as
    // "250.00".
    prefs.saveSession(backend.state.login(user), user.name, user.mobile, "%.2f".format(balance))
    // Fixes the backend clock at 11:00 in the system zone; the market order and which cards are
    // locked follow from it.
    backend.state.clock = Clock.fixed(LocalDateTime.of(2026, 12, 16, 11, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault())
    launch()
    // Waits out the splash, takes the screen it opened and lets that screen load.
    settle(2000)
    return next()!!.also { settle(1500) }
}

/**
 * findViewById with !!, so a missing id fails at the call.
 */
fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!
fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!
fun Activity.text(id: Int) = v<TextView>(id).text.toString()

/** Every screen the app has asked to start since the last call. */
fun AppDriver.started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

/** Opens the support tab and taps its row [row], then starts the screen that the row opens. */
fun AppDriver.fromSupport(main: Activity, row: Int): Activity {
    main.v<View>(R.id.tabSupport).performClick()
    settle(300)
    val rows = main.v<androidx.recyclerview.widget.RecyclerView>(R.id.rvSupportChannels)
    // The row's view holder is null while the row is off-screen, so scrolling comes first.
    rows.scrollToPosition(row)
    settle(100)
    // Drains earlier intents, so single() below fails unless the tap starts exactly one screen.
    started()
    rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    return start(started().single()).also { settle(1500) }
}

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private val driver = AppDriver()

    @After fun close() = driver.close()

    @Test
    fun afterSignInTheMainScreenShowsBalanceMarketsAndSwitchesTabs() {
        // Two notifications, so the badge reads 2.
        val main = driver.signedInStart(250.0, notifications = 2) as MainActivity
        assertTrue(main.text(R.id.tvHeaderBalance), main.text(R.id.tvHeaderBalance).contains("250"))
        assertEquals("2", main.text(R.id.tvBellBadge))
        val markets = main.v<LinearLayout>(R.id.marketsList)
        val cards = (0 until markets.childCount).map { markets.getChildAt(it) }
        // Open markets first by their open time, as the search shows them.
        assertEquals(listOf("NOON BAZAR", "EVENING LINE", "NIGHT DAY", "MORNING STAR", "SUNDAY SPECIAL"), cards.map { it.v<TextView>(R.id.tvMarketName).text.toString() })
        // At 11:00 Morning Star (closes 10:30) is locked and Noon Bazar opens its sub-games.
        driver.started()
        // Card 3 is Morning Star, closed at 11:00; its lock button only toasts.
        cards[3].v<View>(R.id.btnLocked).performClick()
        assertTrue(ShadowToast.getTextOfLatestToast().contains("closed"))
        cards[0].v<View>(R.id.btnPlay).performClick()
        val play = driver.started().single()
        // Noon Bazar's Play opens SubgamesActivity with its game id 2.
        assertEquals("SubgamesActivity" to 2, play.component!!.shortClassName.substringAfterLast('.') to play.getIntExtra("game_id", 0))
        main.v<View>(R.id.btnBell).performClick()
        assertEquals("NotificationsActivity", driver.started().single().component!!.shortClassName.substringAfterLast('.'))
        // Opening the notifications clears the badge.
        assertEquals(View.GONE, main.v<View>(R.id.tvBellBadge).visibility)
        main.v<View>(R.id.tabWallet).performClick()
        driver.settle(300)
        val shown = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        assertEquals("WalletFragment", shown.javaClass.simpleName)
        // Back from the wallet tab returns to the home fragment rather than leaving the screen.
        main.onBackPressedDispatcher.onBackPressed()
        driver.settle(300)
        assertEquals("HomeMarketsFragment", main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.javaClass.simpleName)
    }

    @Test
    fun drawerEntriesOpenTheirScreensAndLogoutClearsTheSession() {
        val main = driver.signedInStart() as MainActivity
        driver.started()
        // Each entry must start exactly one intent, named by its class or, when it has no
        // component, by its data.
        val opened = listOf(R.id.llChart, R.id.llFundAdd, R.id.llChangeMPin, R.id.llGameRate).map { id ->
            main.v<View>(id).performClick()
            driver.started().single().let { it.component?.shortClassName?.substringAfterLast('.') ?: it.data.toString() }
        }
        // The game rate entry opens a help page under the base URL rather than a screen.
        assertEquals(listOf("ChartsActivity", "DepositActivity", "ChangeMpinActivity", driver.backend.baseUrl() + "Helps/game-rate"), opened)
        main.v<View>(R.id.llLogout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        driver.settle(300)
        // The session is cleared and the login screen is the last one started.
        assertEquals(false, AppContainer.get().prefs.isLoggedIn)
        assertEquals("LoginActivity", driver.started().last().component!!.shortClassName.substringAfterLast('.'))
    }

    @Test
    fun theBellBadgeFollowsANotificationAddedWhileTheMainScreenIsUp() {
        val main = driver.signedInStart() as MainActivity
        assertEquals(View.GONE, main.v<View>(R.id.tvBellBadge).visibility)
        driver.backend.state.notify(driver.backend.state.user("9876543210")!!, "Result", "Noon Bazar: 100-12-129")
        // Advances the main looper by one poll interval, so the poller asks the backend and picks
        // up the new notification.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NotificationPoller.INTERVAL_MS))
        driver.settle()
        assertEquals("1", main.text(R.id.tvBellBadge))
    }

    @Test
    fun theOtherDrawerEntriesStartWhatTheyName() {
        val main = driver.signedInStart() as MainActivity
        driver.started()
        // Seventeen drawer entries; the expected list below has one name for each, in the same
        // order.
        val ids = listOf(R.id.llSideProfileCard, R.id.llFundWithdraw, R.id.llFundBank, R.id.llFundUpi, R.id.llFundDepHist, R.id.llFundWdHist,
            R.id.llFundBankHist, R.id.llFundUpiHist, R.id.llWdAddUpi, R.id.llWdAddBank, R.id.llNotification, R.id.llHowToPlay, R.id.llUserIdea, R.id.llSetting, R.id.llPrivacyPolicy,
            R.id.llTerms, R.id.llShareApplication)
        val opened = ids.map { id ->
            main.v<View>(id).performClick()
            val i = driver.started().single()
            // Extras become " key=value" pieces sorted by key, so WithdrawActivity with extra_mode
            // reads "WithdrawActivity extra_mode=withdraw"; no extras gives an empty string.
            val extras = i.extras?.let { b -> b.keySet().sorted().joinToString("") { " $it=${b.get(it)}" } }.orEmpty()
            when {
                // A share chooser is named by the text of the intent it wraps. An intent without a
                // component is named by its action and data, and any other by its class and
                // extras.
                i.action == Intent.ACTION_CHOOSER -> "share " + i.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
                i.component == null -> i.action + " " + i.data
                else -> i.component!!.shortClassName.substringAfterLast('.') + extras
            }
        }
        // Help pages open with ACTION_VIEW on URLs under baseUrl + "Helps/".
        val view = Intent.ACTION_VIEW + " " + driver.backend.baseUrl() + "Helps/"
        assertEquals(listOf("EditProfileActivity", "WithdrawActivity extra_mode=withdraw", "BankDetailsActivity", "AddUpiActivity",
            "HistoryActivity type=deposit", "HistoryActivity type=withdraw", "BankDetailsActivity", "AddUpiActivity", "AddUpiActivity from_withdraw=true", "BankDetailsActivity",
            "NotificationsActivity", view + "how-to-play", view + "ideas", view + "appSetting", view + "privacy-policy", view + "terms-condition",
            "share " + driver.backend.baseUrl() + "Helps/playstore"), opened)
    }

    @Test
    fun maintenanceOnTheBackendShowsTheMaintenanceScreen() {
        // With the backend in maintenance, the splash starts the maintenance screen first.
        driver.backend.state.maintenance = true
        driver.launch()
        driver.settle(2000)
        assertEquals("MaintenanceActivity", driver.started().first().component!!.shortClassName.substringAfterLast('.'))
    }

    @Test
    fun aNewerVersionOnTheBackendOpensTheUpdateScreen() {
        // A version code above the 5 the client sends in its headers.
        driver.backend.state.latestVersionCode = 6
        val main = driver.signedInStart() as MainActivity
        main.v<View>(R.id.llCheckUpdates).performClick()
        driver.settle(1000)
        // Other screens may start too, so the first AppUpdateActivity intent is taken.
        val update = driver.start(driver.started().first { it.component?.className?.endsWith("AppUpdateActivity") == true })
        driver.settle(1000)
        // The current version shown is 1.0.5.
        assertTrue(update.text(R.id.tvCurrentVersion).contains("1.0.5"))
        update.v<View>(R.id.btnDownloadUpdateNow).performClick()
        val downloads = shadowOf(update.getSystemService(DownloadManager::class.java))
        // One download request, together with its toast.
        assertEquals("Downloading update…" to 1, ShadowToast.getTextOfLatestToast() to downloads.requestCount)
        // The APK is downloaded from the base URL's downloads path.
        assertEquals(driver.backend.baseUrl() + "downloads/app-latest.apk", shadowOf(downloads.getRequest(0)).uri.toString())
    }

    @Test
    fun aRefusedNotificationPermissionIsNotAskedForAgainOnReturn() {
        val main = driver.signedInStart() as MainActivity
        // The screen asks for POST_NOTIFICATIONS when it opens.
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        // Answers the request as denied.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        // The system's request pauses the screen; coming back from it asks nothing more.
        driver.controllers.last().pause().resume()
        driver.settle(300)
        // The same request object is still the last one, so nothing new was asked.
        org.junit.Assert.assertSame(asked, shadowOf(main).lastRequestedPermission)
    }
}
