/*
 * Tests the passbook list on the home screen with its kind and day filters, the statement screen,
 * and the wallet tab with deposit history. The tests put orders and bids straight into the backend
 * state before the home screen loads them. rows lays a list out and turns each child row into the
 * texts of all its TextViews, joined by spaces.
 */
package com.obnodex.app.wallet

import android.app.DatePickerDialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnodex.app.AppDriver
import com.obnodex.app.R
import com.obnodex.app.ui.wallet.HistoryActivity
import com.obnodex.app.ui.wallet.WalletTxActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.State

@RunWith(RobolectricTestRunner::class)
class PassbookTest {
    private val d = AppDriver()
    private val s = d.backend.state

    @After
    fun end() = d.close()

    private fun rows(rv: RecyclerView): List<String> {
        // The list gets a fixed 1000×3000 px layout so that its rows exist as children. Only rows
        // laid out in that height are counted.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 3000)
        return (0 until rv.childCount).map { i ->
            val out = StringBuilder()
            fun walk(v: android.view.View) {
                if (v is TextView) out.append(v.text).append(' ')
                if (v is android.view.ViewGroup) for (k in 0 until v.childCount) walk(v.getChildAt(k))
            }
            walk(rv.getChildAt(i))
            out.toString()
        }
    }

    @Test
    fun daysTransactionsByKindAndStatement() {
        val u = d.walletUser(bonus = 1000.0)
        // Synchronized on s, the same lock the backend routes take.
        synchronized(s) {
            s.orders["ORD1"] = State.Order().apply { id = "ORD1"; userId = u.id; amount = 500.0; mode = "upi"; at = s.walletNow() }
            s.addBid(u, State.Bid().apply { category = "main"; gameName = "Morning Star"; subGameName = "Single Digit"; number = "7"; amount = 50.0; placedAt = s.dateTime() })
        }
        // With the 1000 bonus, the paid 500 deposit and the 50 bid, the day has 3 transactions.
        s.markPaid("ORD1", "UTR1")
        val main = d.home()
        d.tap(main, R.id.tabPassbook)
        val list = main.v<RecyclerView>(R.id.rvTx)
        assertEquals(3, rows(list).size)
        d.tap(main, R.id.chipDeposits, 100)
        assertEquals(1, rows(list).size)
        assert(rows(list)[0].contains("+₹500")) { rows(list) }
        d.tap(main, R.id.chipGames, 100)
        assert(rows(list).single().contains("-₹50")) { rows(list) }
        d.tap(main, R.id.btnDate, 100)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker starts on its current date, which is moved back one day. Calendar fields 1, 2
        // and 5 are YEAR, MONTH and DAY_OF_MONTH. That earlier day has no transactions, so even
        // the All chip shows 0 rows and the empty message.
        val day = picker.datePicker.let { java.util.GregorianCalendar(it.year, it.month, it.dayOfMonth) }
        day.add(java.util.Calendar.DATE, -1)
        picker.updateDate(day.get(1), day.get(2), day.get(5))
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        d.settle()
        d.tap(main, R.id.chipAll, 100)
        assertEquals(0, rows(list).size)
        assertEquals("No transactions on this day", main.v<TextView>(R.id.tvEmpty).text.toString())
        d.tap(main, R.id.btnStatement)
        val statement = d.screen<WalletTxActivity>()
        // The statement still lists all 3 transactions, though the passbook is set to the previous
        // day.
        assertEquals(3, rows(statement.v(R.id.rvTx)).size)
    }

    @Test
    fun walletTabAndDepositHistory() {
        val u = d.walletUser(bonus = 1000.0)
        // ORD2 is never marked paid, so it stays pending.
        synchronized(s) { s.orders["ORD2"] = State.Order().apply { id = "ORD2"; userId = u.id; amount = 300.0; mode = "bank"; at = s.walletNow() } }
        val main = d.home()
        d.tap(main, R.id.tabWallet)
        assertEquals("₹ 1000.00", main.v<TextView>(R.id.tvWalletBalance).text.toString())
        // Only the 1000 bonus shows as a wallet transaction; the unpaid ORD2 adds no row.
        assertEquals(1, rows(main.v(R.id.rvWalletTx)).size)
        d.tap(main, R.id.btnWalletDepositHistory)
        val history = d.screen<HistoryActivity>()
        assertEquals("Deposit History", history.binding.tvTitle.text.toString())
        val row = rows(history.binding.rvList).single()
        // The row names the order, its mode upper-cased and its Pending status.
        assert(row.contains("Deposit ORD2 via BANK · Pending")) { row }
    }
}
