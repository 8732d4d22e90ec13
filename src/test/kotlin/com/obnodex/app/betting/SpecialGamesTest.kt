/*
 * Drives the app under Robolectric from the home screen into the starline, jackpot and gali play
 * screens. It fills amount fields, places bids, then checks the toast, the bids the backend state
 * recorded and the user's remaining balance. Each step clicks a view, takes the screen that click
 * started with d.next() and settles before touching it, so the helpers list, starlinePlay and
 * jackpotTable must run in that order. Every test starts at 12:00 with its own driver, closed
 * after the test.
 */
package com.obnodex.app.betting

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obnodex.app.AppDriver
import com.obnodex.app.R
import com.obnodex.app.ui.play.GaliPlayActivity
import com.obnodex.app.ui.play.JackpotPlayActivity
import com.obnodex.app.ui.play.StarlinePlayActivity
import com.obnodex.app.ui.special.JackpotListActivity
import com.obnodex.app.ui.special.SpecialListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Clock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp") // a tall screen: every list row is laid out
class SpecialGamesTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own driver and backend
     * state.
     */
    private val d = AppDriver()

    @After
    fun close() = d.close()

    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

    /** Home at 12:00, the home card [card], then the list screen it opens. */
    private fun list(card: Int, balance: Double = 1000.0) =
        d.home(balance, "12:00").findViewById<View>(card)!!.performClick().let { d.next()!!.also { d.settle() } }

    /**
     * Each bid reads as category:gameType:number:amount, with the amount cut to an Int and the
     * list sorted so the check ignores placement order. A 10.0 starline Single Panna bid on 127
     * reads "starline:SINGLE_PANNA:127:10".
     */
    private fun recorded() = d.backend.state.bids.map { "${it.category}:${it.gameType}:${it.number}:${it.amount.toInt()}" }.sorted()

    /** From the starline list: the 01:00 PM game (open at 12:00), its Single Panna type, the play screen. */
    private fun starlinePlay(list: SpecialListActivity = list(R.id.cardStarline) as SpecialListActivity): StarlinePlayActivity {
        // Row 1 is the game still open at 12:00; row 0 has already closed.
        list.binding.rvList.row(1).performClick()
        val types = d.next()!!.also { d.settle() }
        tap(types, "Single Panna")
        // The cast fails the test if the type screen opened anything else.
        return (d.next() as StarlinePlayActivity).also { d.settle() }
    }

    @Test
    fun starlineClosedCardShowsItsTimeAndAnOpenOnePlacesEachNumber() {
        val list = list(R.id.cardStarline) as SpecialListActivity
        // A closed card opens nothing and toasts its time instead.
        list.binding.rvList.row(0).performClick()
        assertEquals("10:00 AM", toast())
        val play = starlinePlay(list)
        // Rows 0 and 1 hold the numbers 127 and 136, as the recorded bids below show.
        play.binding.rvNumbers.row(0).findViewById<EditText>(R.id.etAmt)!!.setText("10")
        play.binding.rvNumbers.row(1).findViewById<EditText>(R.id.etAmt)!!.setText("20")
        play.binding.btnPlace.performClick()
        d.settle()
        assertEquals("Placed 2 bid(s)", toast())
        assertEquals(listOf("starline:SINGLE_PANNA:127:10", "starline:SINGLE_PANNA:136:20"), recorded())
        // 1000 - 10 - 20 = 970.
        assertEquals(970.0, balance(d), 0.0)
        // The second bid is above what is left after the first: it stays entered.
        d.backend.state.user("9876543210").balance = 25.0
        play.binding.rvNumbers.row(0).findViewById<EditText>(R.id.etAmt)!!.setText("10")
        play.binding.rvNumbers.row(1).findViewById<EditText>(R.id.etAmt)!!.setText("20")
        play.binding.btnPlace.performClick()
        d.settle()
        // With 25 left, 10 on 127 goes through and leaves 15. The 20 on 136 is then refused, and
        // it is the only entry kept in play.bids.
        assertEquals(mapOf("136" to "20"), play.bids)
    }

    @Test
    fun starlineBidAfterTheGamesTimeIsRefused() {
        val play = starlinePlay()
        // Moves the backend clock from 12:00 to 14:00 while the play screen stays open, so the
        // game's 01:00 PM has passed when the bid is sent.
        d.backend.state.clock = Clock.offset(d.backend.state.clock, Duration.ofHours(2))
        play.binding.rvNumbers.row(0).findViewById<EditText>(R.id.etAmt)!!.setText("10")
        play.binding.btnPlace.performClick()
        d.settle()
        assertEquals("Betting is closed for 01:00 PM", toast())
        assertEquals(emptyList<String>(), recorded())
    }

    /** From the jackpot list: the 03:00 PM slot (open at 12:00), its Single Panel type, capsules 0 and 1 at [points]. */
    private fun jackpotTable(balance: Double, points: String): JackpotPlayActivity {
        val list = list(R.id.cardJackpot, balance) as JackpotListActivity
        // Row 1 is the 03:00 PM slot.
        list.binding.rvList.row(1).performClick()
        val types = d.next()!!.also { d.settle() }
        tap(types, "Single Panel")
        val play = (d.next() as JackpotPlayActivity).also { d.settle() }
        play.binding.rvCapsules.row(0).findViewById<EditText>(R.id.etCapsulePoints)!!.setText(points)
        play.binding.rvCapsules.row(1).findViewById<EditText>(R.id.etCapsulePoints)!!.setText(points)
        // Adds the two capsule amounts, then asks to confirm. The dialog is left unanswered so
        // each test decides what happens next.
        play.binding.btnAddBets.performClick()
        play.binding.btnConfirm.performClick()
        return play
    }

    @Test
    fun jackpotTableIsConfirmedAndPlacedInOneBatch() {
        // Two capsules at 25 each: 50 taken from 1000 leaves 950, placed by a single confirm.
        jackpotTable(1000.0, "25")
        confirm()
        d.settle()
        assertEquals("All bets placed successfully!", toast())
        // Jackpot bids are recorded under category gali, on the capsule numbers 128 and 137.
        assertEquals(listOf("gali:SINGLE_PANEL:128:25", "gali:SINGLE_PANEL:137:25"), recorded())
        assertEquals(950.0, balance(d), 0.0)
    }

    @Test
    fun jackpotTableAboveTheBalanceIsRefused() {
        jackpotTable(30.0, "25")
        // 30 is below the 50 needed. The refusal comes without confirm() being called, so nothing
        // reaches the backend.
        assertEquals("Insufficient balance. Required: \u20b950, Available: \u20b930", toast())
        assertEquals(emptyList<String>(), recorded())
    }

    @Test
    fun galiSlotOpensGaliPlayWhichPlacesEachAndarAndJodiBet() {
        val list = list(R.id.cardJackpot) as JackpotListActivity
        // Row 3 is the gali slot whose Gali Jodi type opens GaliPlayActivity.
        list.binding.rvList.row(3).performClick()
        val types = d.next()!!.also { d.settle() }
        tap(types, "Gali Jodi")
        val play = (d.next() as GaliPlayActivity).also { d.settle() }
        // Andar row 2 is number 2 and jodi row 5 is 05, as the recorded bids show.
        play.binding.rvAndar.row(2).findViewById<EditText>(R.id.etAmt)!!.setText("10")
        play.binding.rvJodi.row(5).findViewById<EditText>(R.id.etAmt)!!.setText("20")
        play.binding.btnPlace.performClick()
        d.settle()
        assertEquals("2 bet(s) placed", toast())
        assertEquals(listOf("gali:ANDAR:2:10", "gali:JODI:05:20"), recorded())
        // 1000 - 10 - 20 = 970.
        assertEquals(970.0, balance(d), 0.0)
        // One bet goes through and the next is above what is left: the refused one stays selected.
        d.backend.state.user("9876543210").balance = 25.0
        play.binding.rvAndar.row(3).findViewById<EditText>(R.id.etAmt)!!.setText("10")
        play.binding.rvJodi.row(6).findViewById<EditText>(R.id.etAmt)!!.setText("20")
        play.binding.btnPlace.performClick()
        d.settle()
        // The andar 10 is placed from 25, leaving 15. The jodi 20 is refused with both amounts in
        // two decimals, and the toast joins the two results.
        assertEquals("1 bet(s) placed \u00b7 Insufficient balance. Required: \u20b920.00, Available: \u20b915.00", toast())
        assertEquals(mapOf("06" to 20.0), play.jodiSelections)
        // Placed selections are cleared; only the refused jodi 06 stays.
        assertEquals(emptyMap<String, Double>(), play.andarSelections)
    }
}
