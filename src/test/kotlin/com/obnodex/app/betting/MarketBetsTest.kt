/*
 * Signs in through helpers that open a market with a chosen balance and time of day, then places
 * bets on each kind of sub-game screen and checks three results: the toast text, the wallet
 * balance and the bids the backend recorded. Bids are compared as sorted strings of sub-game id,
 * number, session and amount, so placement order only matters where a test maps the list unsorted.
 * The refusal tests set a small balance so that the backend turns a bid away, and then check that
 * bids accepted before the refusal keep their deduction.
 */
package com.obnodex.app.betting

import android.view.View
import android.widget.EditText
import android.widget.TextView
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

/**
 * Every list row must exist for row(i), because findViewHolderForAdapterPosition returns null for
 * rows that are not bound.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp") // a tall screen: every list row is laid out
class MarketBetsTest {
    /**
     * A new driver for each test, so the backend's bids and balances start empty.
     */
    private val d = AppDriver()

    @After
    fun close() = d.close()

    /** Rows of a RecyclerView, by adapter position. */
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun subgamesAfterOpenTimeOfferCloseOnlyAndSingleDigitPlaces() {
        // At 10:00 the market's open time has passed, so only the close session is offered and
        // recorded bids carry close.
        val subs = d.market(d.home(time = "10:00")) as SubgamesActivity
        assertEquals("Morning Star", subs.binding.tvGameName.text.toString())
        assertEquals("● CLOSE session", subs.binding.tvSessionPill.text.toString())
        // find returning null means the Jodi Digit sub-game is not listed once the market has
        // opened.
        assertNull(find(subs.binding.rvSubgames, "Jodi Digit"))
        tap(subs, "Single Digit")
        val play = d.next() as SingleDigitActivity
        d.settle()
        // Rows 3 and 1 are digits 3 and 1: 50 + 20 = 70 points, so 1000 becomes 930.
        play.binding.rvDigits.row(3).findViewById<EditText>(R.id.etAmt)!!.setText("50")
        play.binding.rvDigits.row(1).findViewById<EditText>(R.id.etAmt)!!.setText("20")
        play.binding.btnPlace.performClick()
        d.settle()
        assertEquals("Placed 2 bid(s)", toast())
        assertEquals(930.0, balance(d), 0.0)
        // Keeps only digits and the point, so the currency sign and any label do not affect the
        // comparison.
        assertEquals("930.00", play.binding.tvBal.text.toString().filter { it.isDigit() || it == '.' })
        assertEquals(listOf("1 close 20.0", "3 close 50.0"),
            d.backend.state.bids.map { "${it.number} ${it.betOn} ${it.amount}" }.sorted())
    }

    @Test
    fun subgamesRefreshShowsTheServersBalanceAndTheBellOpensNotices() {
        val subs = d.market(d.home()) as SubgamesActivity
        // Changes only the backend's balance; the 500.00 can only show if the refresh fetched it.
        d.backend.state.user("9876543210").balance = 500.0
        subs.binding.btnRefresh!!.performClick()
        d.settle()
        assertEquals("Refreshed", toast())
        assertEquals("500.00", subs.binding.tvBalance.text.toString().filter { it.isDigit() || it == '.' })
        subs.binding.btnBell!!.performClick()
        // Compared by simple name, since the notice class is not imported here.
        assertEquals("NoticeActivity", d.next()!!.javaClass.simpleName)
    }

    /** From home at 08:00 (open session) to the play screen of the sub-game named [name]. */
    private fun open(name: String, balance: Double = 1000.0): android.app.Activity {
        // Uses the default market time, at which the tests below record their bids under the open
        // session.
        val subs = d.market(d.home(balance))
        tap(subs, name)
        return d.next()!!.also { d.settle() }
    }

    /**
     * The amount is cut to an integer, so 10.0 reads as 10.
     */
    private fun recorded() = d.backend.state.bids.map { "${it.subGameId}:${it.number}:${it.betOn}:${it.amount.toInt()}" }.sorted()

    @Test
    fun singlePanaGridPlacesTheNumbersOfTheChosenAnk() {
        val play = open("Single Pana") as FilteredNumberBetActivity
        // Rows 0 and 1 of this grid are pannas 127 and 136: 10 + 15 = 25, leaving 975.
        play.binding.rvNumbers.row(0).findViewById<EditText>(R.id.etAmt)!!.setText("10")
        play.binding.rvNumbers.row(1).findViewById<EditText>(R.id.etAmt)!!.setText("15")
        play.binding.btnPlace.performClick()
        d.settle()
        assertEquals("Placed 2 bid(s)", toast())
        assertEquals(listOf("3:127:open:10", "3:136:open:15"), recorded())
        assertEquals(975.0, balance(d), 0.0)
    }

    @Test
    fun redJodiGridOffersSameParityJodisAndJodiBulkPutsTheAmountOnAChipsJodis() {
        val subs = d.market(d.home())
        tap(subs, "Red Jodi")
        val red = d.next() as FilteredNumberBetActivity
        d.settle()
        find(red.binding.filterRow, "1")!!.performClick()
        d.settle()
        val grid = red.binding.rvNumbers
        // Chip 1 limits the grid to the odd jodis of that ten, so row 1 is 13.
        assertEquals(listOf("11", "13", "15", "17", "19"),
            (0 until grid.adapter!!.itemCount).map { grid.row(it).findViewById<TextView>(R.id.tvNum)!!.text.toString() })
        grid.row(1).findViewById<EditText>(R.id.etAmt)!!.setText("10")
        red.binding.btnPlace.performClick()
        d.settle()
        tap(subs, "Jodi Bulk")
        val bulk = d.next() as FilteredNumberBetActivity
        d.settle()
        bulk.binding.etBulkAmount.setText("20")
        find(bulk.binding.filterRow, "3")!!.performClick()
        bulk.binding.btnPlace.performClick()
        d.settle()
        assertEquals("Placed 10 bid(s)", toast())
        // One red jodi at 10 plus the ten jodis 30 to 39 at 20 each: 10 + 200 = 210, so 1000
        // becomes 790.
        assertEquals(listOf("14:13:open:10") + (30..39).map { "15:$it:open:20" }, recorded())
        assertEquals(790.0, balance(d), 0.0)
    }

    @Test
    fun triplePanaBulkPutsOneAmountOnEveryTriple() {
        val play = open("Triple Pana Bulk") as FilteredNumberBetActivity
        play.binding.etBulkAmount.setText("10")
        play.binding.btnPlace.performClick()
        d.settle()
        assertEquals("Placed 10 bid(s)", toast())
        // The triples 000 to 999 at 10 each: 100 points, leaving 900.
        assertEquals((0..9).map { "17:$it$it$it:open:10" }, recorded())
        assertEquals(900.0, balance(d), 0.0)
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
        // Tapping ank 1 adds nine double pannas, at 10 each 90 points, so the balance goes from
        // 1000 to 910.
        assertEquals(9, d.backend.state.bids.count { it.subGameId == 10 && it.gameType == "dp" })
        assertEquals(910.0, balance(d), 0.0)
    }

    @Test
    fun spMotorExpandsTheMotorRemoveDropsARowAndConfirmPlacesTheRest() {
        val play = open("SP Motor") as MotorPlayActivity
        play.binding.etMotor.setText("1234")
        play.binding.etPoints.setText("10")
        play.binding.btnAdd.performClick()
        d.settle()
        // Motor 1234 expands to 123, 124, 134 and 234; removing row 0 drops 123 and leaves 3 rows,
        // so 30 points and 970.
        play.binding.rvBids.row(0).findViewById<View>(R.id.btnRemove)!!.performClick()
        assertEquals("3 bids", play.binding.tvCount.text.toString())
        play.binding.btnPlace.performClick()
        confirm()
        d.settle()
        assertEquals(listOf("6:124:open:10", "6:134:open:10", "6:234:open:10"), recorded())
        assertEquals(970.0, balance(d), 0.0)
    }

    /**
     * The same ten points is used for every entry, so one accepted bid always takes 10 from the
     * balance.
     */
    private fun enterAndPlace(play: PlaceBetActivity, first: String, second: String) {
        play.binding.etNumber.setText(first)
        play.binding.etDigit2.setText(second)
        play.binding.etPoints.setText("10")
        play.binding.btnPlace.performClick()
        d.settle()
    }

    @Test
    fun fullSangamPlacesOneBid() {
        enterAndPlace(open("Full Sangam") as PlaceBetActivity, "123", "456")
        assertEquals("Bid placed successfully", toast())
        assertEquals(listOf("13:123|456:open:10"), recorded())
        assertEquals(990.0, balance(d), 0.0)
    }

    @Test
    fun halfSangamSwapCrossesTheFieldsAndPlacesAsHalfSangamB() {
        val play = open("Half Sangam A") as PlaceBetActivity
        play.binding.etNumber.setText("123")
        play.binding.etDigit2.setText("5")
        play.binding.btnSwapHalf.performClick()
        // The swap exchanges the two fields' texts, and the second label changes from the
        // open-side wording to Close panna.
        assertEquals("5" to "123", play.binding.etNumber.text.toString() to play.binding.etDigit2.text.toString())
        assertEquals("Close panna", play.binding.tvLabel2.text.toString())
        enterAndPlace(play, "5", "123")
        // Entered after the swap as digit then panna, which is recorded under sub-game 12 rather
        // than 11.
        assertEquals(listOf("12:5|123:open:10"), recorded())
        assertEquals(990.0, balance(d), 0.0)
    }

    @Test
    fun oddEvenAndPanelPlaceOneBidInTheirSubgame() {
        val subs = d.market(d.home())
        // Odd Even takes no second entry, so its digit is recorded as null; SP Panel takes the key
        // 1 as its digit.
        for ((name, number, key) in listOf(Triple("Odd Even", "1", ""), Triple("SP Panel", "128", "1"))) {
            tap(subs, name)
            val play = d.next() as PlaceBetActivity
            d.settle()
            enterAndPlace(play, number, key)
            assertEquals("Bid placed successfully", toast())
        }
        // Not sorted: the order must match the order in which the bids were placed.
        assertEquals(listOf("16:1:null", "18:128:1"), d.backend.state.bids.map { "${it.subGameId}:${it.number}:${it.digit}" })
        assertEquals(980.0, balance(d), 0.0)
    }

    @Test
    fun refusedBidsShowTheServersMessage() {
        // With a balance of 5, first a number the backend rejects, then a valid one that the
        // balance cannot cover.
        val play = open("Full Sangam", balance = 5.0) as PlaceBetActivity
        enterAndPlace(play, "121", "456")
        assertEquals("Invalid number 121|456 for Full Sangam", toast())
        enterAndPlace(play, "123", "456")
        assertEquals("Insufficient balance. Required: \u20b910.00, Available: \u20b95.00", toast())
        // Neither refused bid may leave a record.
        assertEquals(emptyList<String>(), recorded())
    }

    /**
     * The per-panna sub-game [name] with [number] at 10 points a panna, confirmed: one call per panna class (family
     * of 111: the triples 111 and 666 first, then 116 and 166; cycle key 10: 2 double pannas, then 8 single ones).
     */
    private fun placePerPanna(name: String, number: String, balance: Double = 1000.0) {
        // A per-panna screen takes one number at ten points and needs the confirm step before
        // anything is sent.
        val play = open(name, balance) as PlaceBetActivity
        play.binding.etNumber.setText(number)
        play.binding.etPoints.setText("10")
        play.binding.btnPlace.performClick()
        confirm()
        d.settle()
    }

    @Test
    fun panaFamilyConfirmPlacesOneCallPerPannaClass() {
        placePerPanna("Pana Family", "111")
        // The family of 111 is split by class: triples 111 and 666 under sub-game 21, and 116 and
        // 166 under sub-game 20, 40 points in all, so 960.
        assertEquals(listOf("20:116:open:10", "20:166:open:10", "21:111:open:10", "21:666:open:10"), recorded())
        assertEquals(960.0, balance(d), 0.0)
    }

    @Test
    fun familyClassRefusedAfterAnAcceptedOneKeepsThePlacedBidsAndTheirBalance() {
        // With a balance of 30, the triples take 20 and leave 10, which cannot cover the next
        // class's 20.
        placePerPanna("Pana Family", "111", balance = 30.0)
        assertEquals("2 family bids placed \u00b7 Insufficient balance. Required: \u20b920.00, Available: \u20b910.00", toast())
        // The cached balance must show the 10 left after the accepted class, not the starting 30.
        assertEquals("10.00", com.obnodex.app.data.repo.WalletRepository.cachedBalance(app.core.AppContainer.get().prefs))
    }

    @Test
    fun cycleConfirmPlacesOneCallPerPannaClass() {
        placePerPanna("Cycle Pana", "10")
        assertEquals("10 cycle bids placed \u00b7 \u20b9100", toast())
        // Cycle key 10 gives the doubles 100 and 110 under sub-game 23, then 120 to 190 under
        // sub-game 22: ten bids, 100 points, so 900.
        assertEquals(listOf("23:100", "23:110") + (2..9).map { "22:1${it}0" },
            d.backend.state.bids.map { "${it.subGameId}:${it.number}" })
        assertEquals(900.0, balance(d), 0.0)
    }

    @Test
    fun cycleGroupRefusedAfterAnAcceptedOneKeepsThePlacedBidsAndTheirBalance() {
        placePerPanna("Cycle Pana", "10", balance = 50.0)
        // The double panna group (2 × 10) goes through; the single panna one (8 × 10) is above what is left.
        assertEquals("2 cycle bids placed \u00b7 Insufficient balance. Required: \u20b980.00, Available: \u20b930.00", toast())
        // 50 minus the 20 for the doubles leaves 30, which is what the cache must hold after the
        // singles are refused.
        assertEquals("30.00", com.obnodex.app.data.repo.WalletRepository.cachedBalance(app.core.AppContainer.get().prefs))
    }
}
