package com.obnodex.app.betting

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obnodex.app.AppDriver
import com.obnodex.app.R
import com.obnodex.app.ui.play.DoublePanaActivity
import com.obnodex.app.ui.play.FilteredNumberBetActivity
import com.obnodex.app.ui.play.MotorPlayActivity
import com.obnodex.app.ui.play.PlaceBetActivity
import com.obnodex.app.ui.play.SingleDigitActivity
import com.obnodex.app.ui.play.SubgamesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp") // a tall screen: every list row is laid out
class MarketBetsTest {
    private val d = AppDriver()

    @After
    fun close() = d.close()

    /** Rows of a RecyclerView, by adapter position. */
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun subgamesAfterOpenTimeOfferCloseOnlyAndSingleDigitPlaces() {
        val subs = d.market(d.home(time = "10:00")) as SubgamesActivity
        assertEquals("Morning Star", subs.binding.tvGameName.text.toString())
        assertEquals("● CLOSE session", subs.binding.tvSessionPill.text.toString())
        assertNull(find(subs.binding.rvSubgames, "Jodi Digit"))
        tap(subs, "Single Digit")
        val play = d.next() as SingleDigitActivity
        d.settle()
        play.b.rvDigits.row(3).findViewById<EditText>(R.id.etAmt)!!.setText("50")
        play.b.rvDigits.row(1).findViewById<EditText>(R.id.etAmt)!!.setText("20")
        play.b.btnPlace.performClick()
        d.settle()
        assertEquals("Placed 2 bid(s)", toast())
        assertEquals(930.0, balance(d), 0.0)
        assertEquals("930.00", play.b.tvBal.text.toString().filter { it.isDigit() || it == '.' })
        assertEquals(listOf("1 close 20.0", "3 close 50.0"),
            d.backend.state.bids.map { "${it.number} ${it.betOn} ${it.amount}" }.sorted())
    }

    @Test
    fun subgamesRefreshShowsTheServersBalanceAndTheBellOpensNotices() {
        val subs = d.market(d.home()) as SubgamesActivity
        d.backend.state.user("9876543210").balance = 500.0
        subs.binding.btnRefresh!!.performClick()
        d.settle()
        assertEquals("Refreshed", toast())
        assertEquals("500.00", subs.binding.tvBalance.text.toString().filter { it.isDigit() || it == '.' })
        subs.binding.btnBell!!.performClick()
        assertEquals("NoticeActivity", d.next()!!.javaClass.simpleName)
    }

    /** From home at 08:00 (open session) to the play screen of the sub-game named [name]. */
    private fun open(name: String, balance: Double = 1000.0): android.app.Activity {
        val subs = d.market(d.home(balance))
        tap(subs, name)
        return d.next()!!.also { d.settle() }
    }

    private fun recorded() = d.backend.state.bids.map { "${it.subGameId}:${it.number}:${it.betOn}:${it.amount.toInt()}" }.sorted()

    @Test
    fun singlePanaGridPlacesTheNumbersOfTheChosenAnk() {
        val play = open("Single Pana") as FilteredNumberBetActivity
        play.binding.rvNumbers.row(0).findViewById<EditText>(R.id.etAmt)!!.setText("10")
        play.binding.rvNumbers.row(1).findViewById<EditText>(R.id.etAmt)!!.setText("15")
        play.binding.btnPlace.performClick()
        d.settle()
        assertEquals("Placed 2 bid(s)", toast())
        assertEquals(listOf("3:127:open:10", "3:136:open:15"), recorded())
        assertEquals(975.0, balance(d), 0.0)
    }

    @Test
    fun panaBulkAnkTapAddsItsPannasAndConfirmPlacesThem() {
        val play = open("Double Pana Bulk") as DoublePanaActivity
        play.binding.etPoints.setText("10")
        find(play.binding.rvDigits, "1")!!.performClick()
        play.binding.btnPlace.performClick()
        confirm()
        d.settle()
        assertEquals("Bets placed successfully!", toast())
        assertEquals(9, d.backend.state.bids.count { it.subGameId == 10 && it.gameType == "dp" })
        assertEquals(910.0, balance(d), 0.0)
    }

    @Test
    fun spMotorExpandsTheMotorAndConfirmPlacesIt() {
        val play = open("SP Motor") as MotorPlayActivity
        play.binding.etMotor.setText("1234")
        play.binding.etPoints.setText("10")
        play.binding.btnAdd.performClick()
        play.binding.btnPlace.performClick()
        confirm()
        d.settle()
        assertEquals(listOf("6:123:open:10", "6:124:open:10", "6:134:open:10", "6:234:open:10"), recorded())
        assertEquals(960.0, balance(d), 0.0)
    }

    private fun sangam(play: PlaceBetActivity, first: String, second: String) {
        play.binding.etNumber.setText(first)
        play.binding.etDigit2.setText(second)
        play.binding.etPoints.setText("10")
        play.binding.btnPlace.performClick()
        d.settle()
    }

    @Test
    fun fullSangamPlacesOneBid() {
        sangam(open("Full Sangam") as PlaceBetActivity, "123", "456")
        assertEquals("Bid placed successfully", toast())
        assertEquals(listOf("13:123|456:open:10"), recorded())
        assertEquals(990.0, balance(d), 0.0)
    }

    @Test
    fun refusedBidsShowTheServersMessage() {
        val play = open("Full Sangam", balance = 5.0) as PlaceBetActivity
        sangam(play, "121", "456")
        assertEquals("Invalid number 121|456 for Full Sangam", toast())
        sangam(play, "123", "456")
        assertEquals("Insufficient balance. Required: \u20b910.00, Available: \u20b95.00", toast())
        assertEquals(emptyList<String>(), recorded())
    }

    @Test
    fun panaFamilyConfirmPlacesOneCallPerPannaClass() {
        val play = open("Pana Family") as PlaceBetActivity
        play.binding.etNumber.setText("111")
        play.binding.etPoints.setText("10")
        play.binding.btnPlace.performClick()
        confirm()
        d.settle()
        assertEquals(listOf("20:116:open:10", "20:166:open:10", "21:111:open:10", "21:666:open:10"), recorded())
        assertEquals(960.0, balance(d), 0.0)
    }
}
