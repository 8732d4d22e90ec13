/*
 * Checks the My Bids tab and BidHistoryActivity against the bids held by the backend state. Bids
 * placed through the app must appear in the tab. The history must page ten to a page, step between
 * days, split main and starline bids and filter by status. bid() writes bids straight into the
 * state, dated on the state's clock, so each test controls day, category and status without
 * placing them through the screens.
 */
package com.obnodex.app.bids

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.betting.BetStateCleaner
import app.ui.bid.BidFilterBottomSheet
import com.obnodex.app.AppDriver
import com.obnodex.app.R
import com.obnodex.app.ui.bids.BidHistoryActivity
import com.obnodex.app.betting.home
import com.obnodex.app.betting.market
import com.obnodex.app.betting.tap
import com.obnodex.app.wallet.screen
import com.obnodex.app.wallet.tap
import com.obnodex.app.wallet.v
import com.obnodex.app.ui.play.SingleDigitActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.State

@RunWith(RobolectricTestRunner::class)
class MyBidsTest {
    private val d = AppDriver()
    /**
     * Shorthand for the backend state the driver serves from.
     */
    private val s = d.backend.state

    @After
    fun end() = d.close()

    /** A bid as the betting routes record it ([daysAgo] back on the stand-in's clock). */
    private fun bid(u: State.User, number: String, daysAgo: Long = 0, cat: String = "main", game: String = "Morning Star", status: String = "pending") =
        synchronized(s) {
            s.addBid(u, State.Bid().apply {
                category = cat; gameName = game; subGameName = "Single Digit"; gameType = "single"; betOn = "open"
                // placedAt counts back from the state's clock, not the device's, so daysAgo = 1 is
                // the previous day for the app as well.
                this.number = number; amount = 10.0; this.status = status; placedAt = s.dateTime().minusDays(daysAgo)
            })
        }

    private fun shown(rv: RecyclerView): Int {
        // Measuring and laying out forces the list to bind its rows so getChildAt works; the count
        // itself comes from the adapter.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 5000)
        return rv.adapter!!.itemCount
    }

    @Test
    fun myBidsFollowBidsPlacedInTheApp() {
        val main = d.home(time = "08:00")
        // A bid from the previous day. The tab below still shows its empty note, so this bid does
        // not count.
        bid(s.user("9876543210"), "3", daysAgo = 1)
        tap(d.market(main), "Single Digit")
        val play = d.next() as SingleDigitActivity
        d.settle()
        // The tab is opened before placing, so the checks that follow need it to update on its own
        // after the play screen places.
        d.tap(main, R.id.tabBids)
        assertEquals(View.VISIBLE, main.v<TextView>(R.id.tvMyBidsEmpty).visibility)
        // Digits 1 and 3 at 10 points each.
        for (n in listOf(1, 3)) play.binding.rvDigits.findViewHolderForAdapterPosition(n)!!.itemView.findViewById<EditText>(R.id.etAmt)!!.setText("10")
        play.binding.btnPlace.performClick()
        d.settle()
        assertEquals(View.GONE, main.v<TextView>(R.id.tvMyBidsEmpty).visibility)
        val list = main.v<RecyclerView>(R.id.rvMyBids)
        assertEquals(2, shown(list))
        // The first row shows ₹20, the total of the two 10-point bids, and its dialog totals the
        // same.
        assertEquals("₹20", list.getChildAt(0).findViewById<TextView>(R.id.tvAmount)!!.text.toString())
        list.getChildAt(0).performClick()
        val card = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(card.findViewById<TextView>(android.R.id.message)!!.text.contains("Total: ₹20"))
    }

    @Test
    fun historyDaysPagesAndFilter() {
        val main = d.home()
        val u = s.user("9876543210")
        // Twelve main bids today, the first two of them won.
        for (n in 0..11) bid(u, "$n", status = if (n < 2) "won" else "pending")
        bid(u, "5", daysAgo = 1)
        bid(u, "45", cat = "starline", game = "Starline 10 AM")
        d.tap(main, R.id.tabBids)
        d.tap(main, R.id.btnBidHistory)
        val h = d.screen<BidHistoryActivity>()
        val rv = h.v<RecyclerView>(R.id.rvBidHistory)
        // Of today's twelve main bids, ten are on page 1. The starline bid and the earlier day's
        // bid are left out.
        assertEquals(10, shown(rv))
        assertEquals("Page 1 of 2", h.v<TextView>(R.id.tvPage).text.toString())
        d.tap(h, R.id.btnNextPage, 50)
        assertEquals(2, shown(rv))
        // The previous day holds only the one bid placed a day back.
        d.tap(h, R.id.btnPrevDay)
        assertEquals(1, shown(rv))
        d.tap(h, R.id.btnNextDay)
        d.tap(h, R.id.btnNextDay)
        // After two taps forward the test expects today's twelve main bids, so the second tap is
        // not expected to move past today.
        assertEquals(12, h.bids.size)
        d.tap(h, R.id.tabBidStarline)
        assertEquals(1, shown(rv))
        d.tap(h, R.id.tabBidMain)
        d.tap(h, R.id.btnBidFilter, 100)
        val sheet = h.supportFragmentManager.findFragmentByTag("BidFilterBottomSheet") as BidFilterBottomSheet
        val root = sheet.dialog!!.window!!.decorView
        // Keeping only won bids leaves the two won ones, on a single page.
        root.findViewById<CheckBox>(R.id.cbStatusWin)!!.performClick()
        root.findViewById<TextView>(R.id.btnApplyFilter)!!.performClick()
        d.settle(100)
        assertEquals(2, shown(rv))
        assertEquals("Page 1 of 1", h.v<TextView>(R.id.tvPage).text.toString())
    }
}
