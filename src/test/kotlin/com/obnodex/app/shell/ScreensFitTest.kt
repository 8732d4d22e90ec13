/*
 * Each test drives the app with its own AppDriver, closed after the test, to reach one screen and
 * then checks that screen's measured layout. The payout and lock tests pass views to
 * assertOnScreen, which requires each one to be shown and visible at its full height. The payout
 * test also uses within to check where the UPI field sits. The market test reads the line counts
 * of header texts and the contrast between the Starline title colour and its header's fill.
 */
package com.obnodex.app.shell

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.obnodex.app.AppDriver
import com.obnodex.app.R
import com.obnodex.app.betting.home
import com.obnodex.app.betting.market
import com.obnodex.app.betting.tap
import com.obnodex.app.ui.account.AddUpiActivity
import com.obnodex.app.ui.account.BankDetailsActivity
import com.obnodex.app.ui.lock.BiometricLockActivity
import com.obnodex.app.ui.play.SingleDigitActivity
import com.obnodex.app.ui.play.SubgamesActivity
import com.obnodex.app.ui.special.SpecialListActivity
import com.obnodex.app.wallet.home as walletHome
import com.obnodex.app.wallet.screen
import com.obnodex.app.wallet.tap as tapId
import com.obnodex.app.wallet.walletUser
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** At the default screen size, with real text measuring: what each screen's job needs is on screen and readable. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreensFitTest {
    private val d = AppDriver()

    @After
    fun end() = d.close()

    /**
     * getGlobalVisibleRect is false when no part of the view is visible. Comparing the visible
     * height with the full height also fails a view that is cut off: for a 48 px button with 30 px
     * showing, 30 != 48. The message calls getResourceEntryName before the check, so a view with
     * no id throws instead of asserting.
     */
    private fun assertOnScreen(vararg views: View) = views.forEach { v ->
        val r = Rect()
        assertTrue("${v.resources.getResourceEntryName(v.id)} not whole on screen", v.isShown && v.getGlobalVisibleRect(r) && r.height() == v.height)
    }

    /**
     * True when parent is anywhere above v, not only its direct parent. The recursion ends with
     * false at the first ancestor that is not a View.
     */
    private fun within(v: View, parent: View): Boolean = v.parent === parent || (v.parent as? View)?.let { within(it, parent) } == true

    @Test
    fun payoutScreensShowTheirFieldsOnTheBody() {
        d.walletUser()
        val main = d.walletHome()
        d.tapId(main, R.id.llWdAddBank)
        val bank = d.screen<BankDetailsActivity>().binding
        assertOnScreen(bank.edtAccountNo, bank.edtConfirmAccountNo, bank.edtIfscCode, bank.edtHolderName, bank.incButton.btnAction)
        d.tapId(main, R.id.llWdAddUpi)
        val upi = d.screen<AddUpiActivity>().binding
        assertOnScreen(upi.edtUpiId, upi.incButton.btnAction)
        // The UPI field must be in the screen body, not inside the header layout.
        assertFalse(within(upi.edtUpiId, upi.llHeader))
    }

    @Test
    fun lockScreenShowsTheMpinBoxesAndItsWaysOut() {
        d.signIn()
        // The lock screen appears here only after the lock is turned on after sign-in and the app
        // then leaves and returns.
        app.core.AppContainer.get().prefs.biometricLockEnabled = true
        d.backgroundAndReturn()
        val lock = d.screen<BiometricLockActivity>().binding
        assertOnScreen(lock.mpin1, lock.mpin4, lock.btnLogin, lock.tvForgotMpin, lock.ivInlineTouchId)
    }

    @Test
    fun marketHeadersTakeAtMostTwoLinesAndTheStarlineTitleStandsOutFromItsHeader() {
        val main = d.home()
        val subs = d.market(main) as SubgamesActivity
        // lineCount is 0 when the text has no layout yet, so the range 1..2 also requires the
        // header to have been laid out.
        assertTrue(subs.binding.tvGameName.lineCount in 1..2)
        tap(subs, "Single Digit")
        val play = d.next() as SingleDigitActivity
        d.settle()
        assertTrue(play.binding.tvMarket.lineCount in 1..2 && play.binding.tvSub.lineCount in 1..2)
        main.findViewById<View>(R.id.cardStarline)!!.performClick()
        val title = (d.next() as SpecialListActivity).binding.tvTitle
        // The header fill is the background of the title's grandparent. The cast requires a
        // GradientDrawable with a solid colour, read from its ColorStateList.
        val header = (title.parent.parent as View).background as GradientDrawable
        // 4.5:1 is the WCAG AA minimum contrast for normal-size text.
        assertTrue(ColorUtils.calculateContrast(title.currentTextColor, header.color!!.defaultColor) >= 4.5)
    }
}
