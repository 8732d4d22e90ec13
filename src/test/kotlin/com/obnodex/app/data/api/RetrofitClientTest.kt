/*
 * Calls RetrofitClient's API directly, against either the driver's backend or a MockWebServer. It
 * checks the headers sent, what a 401 and a failed login do to the saved session, and which
 * failures are retried. The retry test points prefs.baseUrl at the mock server and counts the
 * requests behind each call. tearDown closes the driver and then resets RetrofitClient before the
 * next test.
 */
package com.obnodex.app.data.api

import com.obnodex.app.AppDriver
import com.obnodex.app.ui.auth.SessionExpiredActivity
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RetrofitClientTest {

    private val driver = AppDriver()
    /**
     * The app-wide prefs; api(prefs) is built from them.
     */
    private val prefs = app.core.AppContainer.get().prefs

    @After
    fun tearDown() {
        driver.close()
        RetrofitClient.reset()
    }

    @Test
    fun signedInCallsCarryTheTokenAndAppVersion() {
        val state = driver.backend.state
        // A token issued by the backend, so the call below is accepted.
        val token = state.login(state.addUser("Asha", "9876543210", "1234"))
        prefs.saveSession(token, "Asha", "9876543210", "0")

        val response = runBlocking { RetrofitClient.api(prefs).markets() }

        assertTrue(response.isSuccessful)
        // The backend keeps each header of the last request as a list of values.
        val headers = driver.backend.lastHeaders
        assertEquals(listOf("Bearer $token"), headers["Authorization"])
        assertEquals(listOf(token), headers["X-auth-token"])
        assertEquals(listOf("5"), headers["X-app-version-code"])
    }

    @Test
    fun a401OnASignedInCallEndsTheSession() {
        // A token the backend never issued, so markets() answers 401.
        prefs.saveSession("stale-token", "Asha", "9876543210", "0")

        val response = runBlocking { RetrofitClient.api(prefs).markets() }
        // Lets the session ending and the screen start that follow the 401 run on the main looper.
        driver.settle(100)

        assertEquals(401, response.code())
        assertFalse(prefs.isLoggedIn)
        assertEquals(SessionExpiredActivity::class.java.name, shadowOf(driver.app).nextStartedActivity.component?.className)
    }

    @Test
    fun aFailedLoginDoesNotEndTheSession() {
        prefs.saveSession("stale-token", "Asha", "9876543210", "0")

        // The backend turns this login down in the body with success false, not with a 401, so the
        // session stays.
        val response = runBlocking { RetrofitClient.api(prefs).login("9876543210", "0000") }
        driver.settle(100)

        assertEquals(false, response.body()?.success)
        assertTrue(prefs.isLoggedIn)
        assertNull(shadowOf(driver.app).nextStartedActivity)
    }

    @Test
    fun serverErrorsOnReadsAreRetriedAndClientErrorsAndPostsAreNot() {
        val server = MockWebServer()
        server.start()
        try {
            // From here on, every call in this test goes to the mock server.
            prefs.baseUrl = server.url("/").toString()
            server.enqueue(MockResponse().setResponseCode(503))
            server.enqueue(MockResponse().setResponseCode(503))
            server.enqueue(MockResponse().setBody("""{"success":true,"data":{"unread_count":2}}"""))
            val retried = runBlocking { RetrofitClient.api(prefs).notifications() }
            assertEquals(2, retried.body()?.data?.unreadCount)
            // Two 503s and then the answer: three requests for one call.
            assertEquals(3, server.requestCount)

            server.enqueue(MockResponse().setResponseCode(400))
            val final = runBlocking { RetrofitClient.api(prefs).notifications() }
            assertEquals(400, final.code())
            // A 400 is returned as it is, after a single request.
            assertEquals(4, server.requestCount)

            // A POST may already have run on the server: it is sent once.
            server.enqueue(MockResponse().setResponseCode(503))
            val posted = runBlocking { RetrofitClient.api(prefs).supportStart() }
            assertEquals(503, posted.code())
            assertEquals(5, server.requestCount)
        } finally {
            // Runs even when an assertion fails, so the server's port is freed.
            server.shutdown()
        }
    }
}
