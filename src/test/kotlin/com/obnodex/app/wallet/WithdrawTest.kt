/*
 * Tests the withdraw screen and its payout details. A user with a 1000 bonus opens withdraw from
 * home, edits the payout UPI id or bank account on their own screens, and comes back. back resumes
 * the withdraw screen by hand so that it shows what was saved. texts gathers the text of every
 * TextView in a list, one per line, for the history check.
 */
package com.obnodex.app.wallet

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.obnodex.app.AppDriver
import com.obnodex.app.R
import com.obnodex.app.ui.account.AddUpiActivity
import com.obnodex.app.ui.account.BankDetailsActivity
import com.obnodex.app.ui.wallet.HistoryActivity
import com.obnodex.app.ui.wallet.WithdrawActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WithdrawTest {
    private val d = AppDriver()
    private val s = d.backend.state

    @After
    fun end() = d.close()

    private fun withdraw(): WithdrawActivity {
        d.walletUser(bonus = 1000.0)
        d.tap(d.home(), R.id.llFundWithdraw)
        return d.screen()
    }

    /** Back from a payout screen: the withdraw screen resumes and reloads what is on file. */
    private fun back(to: WithdrawActivity) {
        // onResume is called through the instrumentation; settle then lets the reload finish.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(to)
        d.settle()
    }

    @Test
    fun upiPayoutThenWithdrawalShowsInHistory() {
        val wd = withdraw()
        assertEquals("UPI: not added", wd.v<TextView>(R.id.tvPayoutUpi).text.toString())
        d.tap(wd, R.id.btnEditUpi)
        val upi = d.screen<AddUpiActivity>()
        assertEquals("Payout UPI", upi.binding.incToolbar.tvTitle.text.toString())
        // "asha.okaxis" has no @ and is refused with a toast. "asha@okaxis" is saved, and the
        // screen finishes.
        upi.binding.edtUpiId.setText("asha.okaxis")
        upi.binding.incButton.btnAction.performClick()
        assertEquals("Enter a valid UPI ID (e.g. name@bank)", ShadowToast.getTextOfLatestToast())
        upi.binding.edtUpiId.setText("asha@okaxis")
        upi.binding.incButton.btnAction.performClick()
        d.settle()
        assertTrue(upi.isFinishing)
        back(wd)
        assertEquals("UPI: asha@okaxis", wd.v<TextView>(R.id.tvPayoutUpi).text.toString())
        wd.v<EditText>(R.id.etWithdrawAmount).setText("400")
        // 400 is below the ₹500 minimum. The hint says so and the submit button is disabled before
        // any tap.
        assertEquals("Minimum withdrawal is ₹500", wd.v<TextView>(R.id.tvWithdrawHint).text.toString())
        assertFalse(wd.v<TextView>(R.id.btnWithdrawSubmit).isEnabled)
        wd.v<EditText>(R.id.etWithdrawAmount).setText("700")
        // 700 taken from the 1000 bonus leaves 300, and the app then opens the withdrawal history.
        d.tap(wd, R.id.btnWithdrawSubmit)
        assertEquals("Withdrawal request sent", ShadowToast.getTextOfLatestToast())
        assertEquals(300.0, s.user("9876543210").balance, 0.0)
        val history = d.screen<HistoryActivity>()
        assertEquals("Withdrawal History", history.binding.tvTitle.text.toString())
        val rows = history.binding.rvList
        // The list is laid out by hand so its rows exist as children for texts.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        assertEquals(1, rows.adapter!!.itemCount)
        // The first withdrawal has the id WD1.
        assertTrue(texts(rows).contains("Withdrawal WD1 to UPI asha@okaxis · Pending"))
    }

    @Test
    fun bankPayoutChecksTheAccountTwice() {
        val wd = withdraw()
        d.tap(wd, R.id.btnEditBank)
        val bank = d.screen<BankDetailsActivity>()
        bank.binding.edtHolderName.setText("Asha Rao")
        bank.binding.edtAccountNo.setText("123456789012")
        // The confirmation differs from the account number in its last three digits, so saving is
        // refused with a toast.
        bank.binding.edtConfirmAccountNo.setText("123456789000")
        bank.binding.edtIfscCode.setText("SBIN0001234")
        d.settle()
        bank.binding.incButton.btnAction.performClick()
        assertEquals(bank.getString(R.string.alert_account_no_not_match), ShadowToast.getTextOfLatestToast())
        bank.binding.edtConfirmAccountNo.setText("123456789012")
        bank.binding.incButton.btnAction.performClick()
        d.settle()
        back(wd)
        // The bank name comes from the IFSC code's entry in the backend data, not from the form.
        assertEquals("Bank: State Bank of India A/C 123456789012", wd.v<TextView>(R.id.tvPayoutBank).text.toString())
    }

    /**
     * Walks the whole list, itself included, and puts each TextView's text on its own line, so
     * contains can match one full row text.
     */
    private fun texts(rv: RecyclerView): String {
        val out = StringBuilder()
        fun walk(v: android.view.View) {
            if (v is TextView) out.append(v.text).append('\n')
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(rv)
        return out.toString()
    }
}
