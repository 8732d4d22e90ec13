package com.obnodex.app.betting

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obnodex.app.AppDriver
import com.obnodex.app.R
import com.obnodex.app.ui.play.SingleDigitActivity
import com.obnodex.app.ui.play.SubgamesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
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
}
