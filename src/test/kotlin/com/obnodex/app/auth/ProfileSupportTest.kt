/*
 * Signs a user in through AppDriver, then drives the profile, notification settings, MPIN change
 * and support screens by clicking real views, and checks both what the screens show and what the
 * backend recorded. Each test follows the same rhythm: act on a view, run the main looper with
 * settle so backend answers arrive, then read the screen or take the next started activity. A
 * started activity is only created once nextScreen or start is called, so each screen has to be
 * taken before its views are touched.
 */
package com.obnodex.app.auth

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnodex.app.AppDriver
import com.obnodex.app.R
import com.obnodex.app.ui.profile.EditProfileActivity
import com.obnodex.app.ui.profile.NotificationsActivity
import com.obnodex.app.ui.support.SupportChatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * JUnit builds a new instance for each test, so every test gets its own driver, backend and list
 * of controllers.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSupportTest {
    /**
     * Building the driver starts the backend and points the app's base URL at it, so this must
     * happen before any screen opens.
     */
    private val d = AppDriver()

    /**
     * Closes the screens in reverse start order and then stops the backend, so no server or
     * activity outlives the test.
     */
    @After fun close() = d.close()

    /**
     * The !! makes a missing id fail at the click rather than as a silent no-op.
     */
    private fun View.click(id: Int) = findViewById<View>(id)!!.performClick()
    /**
     * Uses the platform's text search under this view; on a RecyclerView only rows that are bound
     * and laid out can match.
     */
    private fun View.shows(text: String): Boolean =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    /**
     * The settle after the tab click lets the channel list fill, because
     * findViewHolderForAdapterPosition returns null for a row that is not yet bound.
     */
    private fun supportChannel(main: android.app.Activity, row: Int) {
        main.window.decorView.click(R.id.tabSupport)
        d.settle()
        val rv = main.findViewById<RecyclerView>(R.id.rvSupportChannels)!!
        rv.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        d.settle()
    }

    @Test
    fun profileShowsTheUserAndSavesAnEmail() {
        // Default user: name Test User, mobile 9876543210, so the avatar is expected to be T, the
        // first letter of the name.
        val main = d.signIn()
        main.window.decorView.click(R.id.ivProfileEdit)
        val p = d.nextScreen() as EditProfileActivity
        d.settle()
        assertEquals("Test User", p.binding.tvName.text.toString())
        assertEquals("T", p.binding.tvAvatar.text.toString())
        assertEquals("9876543210", p.binding.tvMobile.text.toString())
        p.binding.btnContact.performClick()
        // The contact dialog has no binding here, so its text field is found by walking the dialog
        // window's views.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val et = findEdit(dialog.window!!.decorView)!!
        et.setText("user@example.com")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        d.settle()
        assertEquals("user@example.com", p.binding.tvEmail.text.toString())
        // Reopens the same dialog; its neutral button leads to the support chat instead of saving.
        p.binding.btnContact.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        d.settle(100)
        assertTrue(d.nextScreen() is SupportChatActivity)
    }

    /**
     * Depth-first search that returns the first EditText, visiting children in index order;
     * returns null when the tree has none.
     */
    private fun findEdit(v: View): EditText? = when (v) {
        is EditText -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findEdit(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun notificationSettingsLoadAndSave() {
        val main = d.signIn()
        main.window.decorView.click(R.id.btnBell)
        val n = d.nextScreen() as NotificationsActivity
        d.settle()
        assertTrue(n.binding.swPushOffers.isChecked)
        n.binding.swPushOffers.isChecked = false
        n.binding.btnSavePush.performClick()
        d.settle()
        // A new NotificationsActivity rereads the settings, so the check covers what was saved
        // rather than the switch left in memory; push results was never touched and stays on.
        val again = d.start(Intent(d.app, NotificationsActivity::class.java)) as NotificationsActivity
        d.settle()
        assertFalse(again.binding.swPushOffers.isChecked)
        assertTrue(again.binding.swPushResults.isChecked)
        // Battery optimisation: restricted by default here, so the fix button shows and opens the system request.
        assertEquals(View.VISIBLE, again.binding.btnFixBattery.visibility)
        again.binding.btnFixBattery.performClick()
        // Drains started intents until the battery request; first throws if it never appears. Its
        // data must name the app's own package.
        val fix = generateSequence { shadowOf(d.app).nextStartedActivity }
            .first { it.action == android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS }
        assertEquals("package:${d.app.packageName}", fix.dataString)
    }

    @Test
    fun changeMpinChecksTheCurrentOneAndTakesEffect() {
        val main = d.signIn()
        main.window.decorView.click(R.id.llChangeMPin)
        val c = d.nextScreen()
        fun set(id: Int, s: String) = c.findViewById<EditText>(id)!!.setText(s)
        set(R.id.etCurrent, "0000"); set(R.id.etNew, "2468"); set(R.id.etConfirm, "2468")
        c.window.decorView.click(R.id.btnUpdate)
        d.settle()
        assertEquals("Current MPIN is incorrect", c.findViewById<TextView>(R.id.tvMsg)!!.text.toString())
        set(R.id.etCurrent, "1234")
        c.window.decorView.click(R.id.btnUpdate)
        d.settle()
        assertEquals("2468", d.backend.state.user("9876543210")!!.mpin)
    }

    @Test
    fun supportTabWhatsAppUsesTheConfiguredNumber() {
        val main = d.signIn()
        // Row 1 is expected to send a view intent to the configured WhatsApp number rather than
        // open a screen in the app.
        supportChannel(main, 1)
        val sent = generateSequence { shadowOf(d.app).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("https://wa.me/919000000001", sent.dataString)
    }

    @Test
    fun supportChatSendsAndShowsTheAgentReplyAtTheNextPoll() {
        val main = d.signIn()
        supportChannel(main, 0)
        val chat = d.nextScreen() as SupportChatActivity
        d.settle()
        chat.findViewById<EditText>(R.id.etChat)!!.setText("Where is my deposit?")
        chat.window.decorView.click(R.id.llSendMessage)
        d.settle()
        val rv = chat.findViewById<RecyclerView>(R.id.rvChatSupport)!!
        assertTrue(rv.shows("Where is my deposit?"))
        // The agent reply is added on the backend; settle(3000) gives the screen's periodic poll
        // time to fetch it.
        val chatId = d.backend.support.chatIdOf("9876543210")
        d.backend.support.agentReply(chatId, "Checking it now")
        d.settle(3000)
        assertTrue(rv.shows("Checking it now"))
        // A send whose poll goes out while the periodic poll waits for its answer: both ask from the same
        // id, and each new message shows once.
        val shown = rv.adapter!!.itemCount
        d.backend.support.agentReply(chatId, "Found it")
        chat.findViewById<EditText>(R.id.etChat)!!.setText("Thanks")
        chat.window.decorView.click(R.id.llSendMessage)
        Thread.sleep(500)
        // Holding the backend state's monitor keeps its answers back while the looper clock jumps
        // 2600 ms, so the send's poll and the periodic poll both go out before either is answered.
        synchronized(d.backend.state) { // the stand-in answers nothing until both polls are out
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2600))
        }
        d.settle(1000)
        // Exactly two new rows, Thanks and Found it, prove that neither poll's answer added a
        // message twice.
        assertEquals(shown + 2, rv.adapter!!.itemCount)
    }
}
