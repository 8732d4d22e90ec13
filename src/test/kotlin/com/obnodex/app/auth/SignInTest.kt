package com.obnodex.app.auth

import com.obnodex.app.AppDriver
import com.obnodex.app.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.core.AppContainer

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val d = AppDriver()

    @After fun close() = d.close()

    @Test
    fun loginFromSplashOpensMainAndSavesSession() {
        val main = d.signIn()
        assertTrue(main is MainActivity)
        val prefs = AppContainer.get().prefs
        assertTrue(prefs.isLoggedIn)
        assertEquals("9876543210", prefs.getRememberMobile())
    }
}
