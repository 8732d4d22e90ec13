package com.obnodex.app.wallet

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.obnodex.app.AppDriver
import com.obnodex.app.R
import com.obnodex.app.ui.wallet.DepositActivity
import com.obnodex.app.ui.wallet.GatewayPaymentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DepositTest {
    private val d = AppDriver()
    /**
     * s is the backend's own state, so the orders the app creates appear in it and the test can
     * change them directly.
     */
    private val s = d.backend.state

    @After
    fun end() = d.close()

    /**
     * Gives the first DepositActivity started after tapping the add-funds tile on home.
     */
    private fun deposit(): DepositActivity {
        d.walletUser()
        val main = d.home()
        d.tap(main, R.id.llFundAdd)
        return d.screen()
    }

    @Test
    fun gatewayOrderStaysPendingUntilPaid() {
        val dep = deposit()
        val chips = dep.v<RecyclerView>(R.id.rvQuickAmounts)
        // The chip list is measured and laid out by hand so that findViewHolderForAdapterPosition
        // can return a holder. The chip at position 1 fills in 500.
        chips.measure(0, 0); chips.layout(0, 0, 2000, 200)
        chips.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("500", dep.v<EditText>(R.id.etAmount).text.toString())
        d.tap(dep, R.id.btnGateway)
        val page = d.screen<GatewayPaymentActivity>()
        val order = s.orders.values.single()
        assertEquals("PENDING", order.status)
        // The page loads the backend's gateway.php for the new order id, with mixed content never
        // allowed.
        assertEquals(d.backend.baseUrl() + "gateway.php?order_id=" + order.id, shadowOf(page.binding.webViewGateway).lastLoadedUrl)
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.binding.webViewGateway.settings.mixedContentMode)
        // A check before payment only shows a toast. The page stays open and the balance stays 0.
        // After markPaid, the same check closes the page and credits 500.
        d.tap(page, R.id.btnCheckStatus)
        assertEquals("Payment not received yet", ShadowToast.getTextOfLatestToast())
        assertEquals(0.0, s.user("9876543210").balance, 0.0)
        s.markPaid(order.id, "UTR778899")
        d.tap(page, R.id.btnCheckStatus)
        assertTrue(page.isFinishing)
        assertEquals(500.0, s.user("9876543210").balance, 0.0)
    }

    @Test
    fun upiAppOrderIsVerifiedWithTheServer() {
        val dep = deposit()
        dep.v<EditText>(R.id.etAmount).setText("200")
        d.tap(dep, R.id.btnUpiOther)
        val order = s.orders.values.single()
        val chooser = shadowOf(dep).nextStartedActivityForResult.intent
        val link = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data.toString()
        assertTrue(link, link.startsWith("upi://pay?") && link.contains("am=200.00") && link.contains("tr=" + order.id))
        // A success answer from the UPI app does not credit the wallet by itself. The order stays
        // PENDING and the balance stays 0 until the server has the payment.
        val upiAnswer = "txnId=T1&responseCode=00&Status=SUCCESS&txnRef=${order.id}&ApprovalRefNo=556677"
        shadowOf(dep).receiveResult(chooser, Activity.RESULT_OK, Intent().putExtra("response", upiAnswer))
        d.settle()
        assertEquals("Payment pending. Your wallet is credited once the payment is confirmed.", ShadowToast.getTextOfLatestToast())
        assertEquals("PENDING", order.status)
        assertEquals(0.0, s.user("9876543210").balance, 0.0)
        s.markPaid(order.id, "556677")
        // The 3.5 s of settled time lets the screen learn of the payment from the server. The
        // result appears as a dialog whose message names the order.
        d.settle(3500)
        val result = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text
        assertTrue(result.toString(), result.startsWith("Your deposit was received.\nOrder: " + order.id))
        assertEquals(200.0, s.user("9876543210").balance, 0.0)
    }

    @Test
    fun namedUpiAppGetsTheLinkIfInstalled() {
        val dep = deposit()
        // With the PhonePe package installed, its button pins the link intent to that package and
        // starts it for a result.
        shadowOf(dep.packageManager).installPackage(PackageInfo().apply { packageName = "com.phonepe.app" })
        dep.v<EditText>(R.id.etAmount).setText("200")
        d.tap(dep, R.id.btnUpiPhonepe)
        val pinned = shadowOf(dep).nextStartedActivityForResult.intent
        assertEquals("com.phonepe.app", pinned.`package`)
        assertTrue(pinned.data.toString().startsWith("upi://pay?") && pinned.data.toString().contains("tr=" + s.orders.values.single().id))
        d.tap(dep, R.id.btnUpiPaytm)
        val any = shadowOf(dep).nextStartedActivity
        assertNull(any.`package`)
        assertTrue(any.data.toString().contains("tr=" + s.orders.values.last().id))
        assertEquals(2, s.orders.values.count { it.status == "PENDING" })
    }

    @Test
    fun qrOrderTakesAUtr() {
        val dep = deposit()
        dep.v<EditText>(R.id.etAmount).setText("50")
        d.tap(dep, R.id.btnGateway)
        // 50 is below the ₹100 minimum, so no order is made. That is why orders.single() below
        // finds only the QR order.
        assertEquals("Please enter a valid amount (minimum ₹100.0)", ShadowToast.getTextOfLatestToast())
        dep.v<EditText>(R.id.etAmount).setText("300")
        d.tap(dep, R.id.tabQr)
        // The order is read only after the positive button of the dialog this opens has been
        // pressed.
        d.tap(dep, R.id.btnPayQr)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        d.settle()
        val order = s.orders.values.single()
        assertEquals("qr", order.mode)
        assertEquals("Order: ${order.id} · ₹300", dep.v<TextView>(R.id.tvOrderId).text.toString())
        // " 1234 " is refused. The 12-digit UTR is accepted and stored on the order, which stays
        // PENDING, and the screen finishes.
        dep.v<EditText>(R.id.etUtr).setText(" 1234 ")
        d.tap(dep, R.id.btnSubmitUtr)
        assertEquals("Enter valid UTR / Transaction ID", ShadowToast.getTextOfLatestToast())
        dep.v<EditText>(R.id.etUtr).setText("412345678901")
        d.tap(dep, R.id.btnSubmitUtr)
        assertEquals("UTR submitted — wait for approval", ShadowToast.getTextOfLatestToast())
        assertEquals("412345678901", order.utr)
        assertEquals("PENDING", order.status)
        assertTrue(dep.isFinishing)
    }
}
