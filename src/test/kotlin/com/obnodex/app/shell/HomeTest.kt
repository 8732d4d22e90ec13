package com.obnodex.app.shell

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obnodex.app.AppDriver
import com.obnodex.app.R
import com.obnodex.app.content.texts
import com.obnodex.app.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private val driver = AppDriver()

    @After fun close() = driver.close()

    private fun opens(view: View): String {
        driver.started()
        view.performClick()
        driver.settle(800)
        val i = driver.started().single()
        return i.component?.shortClassName?.substringAfterLast('.') ?: i.data.toString()
    }

    @Test
    fun homeSearchAndButtonsOpenWhatTheyName() {
        val main = driver.signedInStart()
        val list = main.v<ViewGroup>(R.id.marketsList)
        main.v<EditText>(R.id.etMarketSearch).setText("night")
        assertEquals(listOf("NIGHT DAY"), texts(list).filter { it.endsWith("DAY") || it.endsWith("STAR") || it.endsWith("BAZAR") })
        main.v<View>(R.id.btnClearMarketSearch).performClick()
        assertTrue(texts(list).containsAll(listOf("MORNING STAR", "NIGHT DAY")))
        val chart = list.getChildAt(0).v<View>(R.id.btnChart)
        driver.started()
        chart.performClick()
        assertEquals(1, driver.started().single().getIntExtra("game_id", 0))
        val opened = listOf(R.id.btnAddMoney, R.id.btnWithdraw, R.id.cardStarline, R.id.cardJackpot, R.id.btnWhatsApp, R.id.btnCall).map { opens(main.v(it)) }
        assertEquals(listOf("DepositActivity", "WithdrawActivity", "SpecialListActivity", "JackpotListActivity", "https://wa.me/919000000001", "tel:+919000000002"), opened)
    }

    @Test
    fun emptyAndUnreachableBackendsShowTheirStates() {
        driver.backend.state.data.remove("markets")
        val main = driver.signedInStart()
        assertEquals(View.VISIBLE, main.v<View>(R.id.stateEmpty).visibility)
        driver.backend.stop()
        // A pull: the layout hands the gesture to its refresh listener.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(main.v<SwipeRefreshLayout>(R.id.swipeRefresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        driver.settle(1500)
        assertEquals(View.VISIBLE, main.v<View>(R.id.stateError).visibility)
    }

    @Test
    fun openTabIsClampedAndTheWelcomeAfterRegistrationOpensTheDeposit() {
        driver.signedInStart()
        val main = driver.start(Intent(driver.app, MainActivity::class.java).putExtra("open_tab", 7).putExtra("just_registered", true)) as MainActivity
        driver.settle(500)
        assertEquals("SupportFragment", main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.javaClass.simpleName)
        driver.started()
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1)!!.performClick()
        assertEquals("DepositActivity", driver.started().single().component!!.shortClassName.substringAfterLast('.'))
    }
}
