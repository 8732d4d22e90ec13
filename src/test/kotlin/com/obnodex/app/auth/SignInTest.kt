/*
 * Drives sign-in and session flows the way a user would: launching from the manifest, passing the
 * language screen and working the login screen's tabs, OTP boxes and MPIN boxes against the
 * backend. The file-level helpers nextScreen, fill and toLogin are shared with other test files in
 * this package, and toLogin leaves a LoginActivity on which the mobile number has not yet been
 * entered. Outcomes are read from three places: the visible error text, the saved session in
 * prefs, and the user records in the backend's state.
 */
package com.obnodex.app.auth

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import app.core.AppContainer
import com.obnodex.app.AppDriver
import com.obnodex.app.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.obnodex.app.shell.fromSupport
import com.obnodex.app.ui.account.ForgotPasswordActivity
import com.obnodex.app.ui.account.RegisterActivity
import com.obnodex.app.ui.auth.LoginActivity
import com.obnodex.app.ui.auth.SessionExpiredActivity
import com.obnodex.app.ui.content.LanguageSelectActivity
import com.obnodex.app.ui.lock.BiometricLockActivity
import com.obnodex.app.ui.main.MainActivity
import com.obnodex.app.ui.profile.AppLockActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The next screen the app started (skipping system intents such as the permission request). */
fun AppDriver.nextScreen(): Activity =
    start(generateSequence { shadowOf(app).nextStartedActivity }.first { it.component != null })

/**
 * Puts the code's i-th character into box i: a code longer than the list throws
 * IndexOutOfBoundsException, and a shorter one leaves the remaining boxes as they were.
 */
fun fill(boxes: List<EditText>, code: String) = code.forEachIndexed { i, c -> boxes[i].setText(c.toString()) }

/**
 * Each step depends on the previous one: the 2000 ms settle lets the splash finish before the
 * language screen is taken, and the login screen only starts after Continue is clicked there.
 */
fun AppDriver.toLogin(): LoginActivity {
    launch()
    settle(2000)
    (nextScreen() as LanguageSelectActivity).findViewById<android.view.View>(R.id.btnContinue)!!.performClick()
    return nextScreen() as LoginActivity
}

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * A fresh driver per test; its constructor also sets the base URL in prefs, which the tests
     * below read back through the same container.
     */
    private val d = AppDriver()
    /**
     * A getter, so every read fetches the container's current prefs instead of a copy taken when
     * the instance is built.
     */
    private val prefs get() = AppContainer.get().prefs

    @After fun close() = d.close()

    /**
     * Four boxes each, so these helpers take four-character codes only.
     */
    private fun LoginActivity.otp(code: String) = fill(listOf(binding.otp1, binding.otp2, binding.otp3, binding.otp4), code)
    private fun LoginActivity.mpin(code: String) = fill(listOf(binding.mpin1, binding.mpin2, binding.mpin3, binding.mpin4), code)

    /**
     * Adds the user before launching so the backend knows the number when Continue asks for an
     * OTP; returns with the OTP already requested.
     */
    private fun otpSentToAKnownUser(): LoginActivity {
        d.backend.state.addUser("Known", "9876543210", "1234")
        val login = d.toLogin()
        login.binding.etMobile.setText("9876543210")
        login.binding.btnContinue.performClick()
        d.settle()
        return login
    }

    @Test
    fun loginFromSplashOpensMainAndSavesSession() {
        // signIn adds Test User with mobile 9876543210 and MPIN 1234 when the backend does not
        // know that number yet.
        val main = d.signIn()
        assertTrue(main is MainActivity)
        assertTrue(prefs.isLoggedIn)
        assertEquals("9876543210", prefs.getRememberMobile())
    }

    @Test
    fun unknownNumberWrongOtpAndWrongMpinShowTheMessages() {
        d.backend.state.addUser("Known", "9876543210", "1234")
        val login = d.toLogin()
        login.binding.etMobile.setText("9111111111")
        login.binding.btnContinue.performClick()
        d.settle()
        // An unknown number yields the message and also switches the screen into register mode.
        assertEquals("No account found. Please register.", login.binding.tvError.text.toString())
        assertTrue(login.isRegisterMode)

        // Switches back to the login tab before trying the known number.
        login.binding.btnTabLogin.performClick()
        login.binding.etMobile.setText("9876543210")
        login.binding.btnContinue.performClick()
        d.settle()
        val otp = d.backend.auth.lastOtp("9876543210")!!
        // Picks a code certain to differ from the real one: 1111 when the OTP is 0000, otherwise
        // 0000.
        login.otp(if (otp == "0000") "1111" else "0000")
        d.settle()
        assertEquals("Invalid OTP", login.binding.tvError.text.toString())
        login.otp(otp)
        d.settle()
        login.mpin("9999")
        d.settle()
        assertEquals("Invalid MPIN", login.binding.tvError.text.toString())
        // A wrong MPIN after a correct OTP must not save a session.
        assertFalse(prefs.isLoggedIn)
    }

    @Test
    fun registerTabVerifiesOtpThenRegisterCreatesAccountAndOpensMain() {
        val login = d.toLogin()
        login.binding.btnTabRegister.performClick()
        login.binding.etRegName.setText("New User")
        login.binding.etMobile.setText("9000000001")
        login.binding.btnContinue.performClick()
        d.settle()
        // The OTP on the register tab is checked before any account exists; the RegisterActivity
        // only opens after it is accepted.
        login.otp(d.backend.auth.lastOtp("9000000001")!!)
        d.settle()
        val reg = d.nextScreen() as RegisterActivity
        reg.etMpin.setText("4321")
        reg.etConfirmMpin.setText("4321")
        reg.btnRegister.performClick()
        d.settle()
        val found = ArrayList<android.view.View>()
        // single() fails if the success dialog has no Continue button or more than one.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, "Continue", android.view.View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
        assertTrue(d.nextScreen() is MainActivity)
        // The MPIN is read from the backend's record and the name from prefs, which covers both
        // the server call and the local session.
        assertEquals("4321", d.backend.state.user("9000000001")!!.mpin)
        assertEquals("New User", prefs.userName)
    }

    @Test
    fun forgotMpinResetsItWithTheSmsOtp() {
        d.backend.state.addUser("Known", "9876543210", "1234")
        val login = d.toLogin()
        login.binding.tvForgotMpin.performClick()
        val f = d.nextScreen() as ForgotPasswordActivity
        f.binding.etMobile.setText("9876543210")
        f.binding.btnSendOtp.performClick()
        d.settle()
        // The OTP read from the backend's log is entered with the new MPIN and its confirmation,
        // then the backend's record for the number must hold 5678 and the screen must finish.
        fill(listOf(f.binding.otp1, f.binding.otp2, f.binding.otp3, f.binding.otp4), d.backend.auth.lastOtp("9876543210")!!)
        fill(listOf(f.binding.mpin1, f.binding.mpin2, f.binding.mpin3, f.binding.mpin4), "5678")
        fill(listOf(f.binding.confirm1, f.binding.confirm2, f.binding.confirm3, f.binding.confirm4), "5678")
        f.binding.btnReset.performClick()
        d.settle()
        assertEquals("5678", d.backend.state.user("9876543210")!!.mpin)
        assertTrue(f.isFinishing)
    }

    @Test
    fun sessionEndedByServerOpensSessionExpiredThenLogin() {
        val main = d.signIn()
        // Ends the user's sessions on the backend only; the app still believes it is signed in
        // until its next request.
        d.backend.state.endSessions(d.backend.state.user("9876543210"))
        main.findViewById<android.view.View>(R.id.ivProfileEdit)!!.performClick()
        // Takes the profile screen that the click started; the request it makes is refused, and
        // that refusal starts SessionExpiredActivity.
        d.nextScreen()
        d.settle()
        val expired = d.nextScreen() as SessionExpiredActivity
        assertFalse(prefs.isLoggedIn)
        expired.findViewById<android.view.View>(R.id.btnSessionLogin)!!.performClick()
        assertTrue(d.nextScreen() is LoginActivity)
    }

    @Test
    fun appLockOnSendsTheNextStartToTheLockScreenWhichUnlocksWithMpin() {
        // The result is cast to AppLockActivity, which the assertions rely on.
        val lock = d.fromSupport(d.signIn(), 9) as AppLockActivity
        val bm = lock.getSystemService(android.hardware.biometrics.BiometricManager::class.java)
        // Makes the biometric manager report that authentication is possible, without which the
        // switch would not be expected to turn the lock on.
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(bm).setCanAuthenticate(true)
        lock.binding.swBio.performClick()
        assertTrue(prefs.biometricLockEnabled)
        // A second launch goes through the splash again, which must now route to the lock screen
        // instead of the main screen.
        d.launch()
        d.settle(2000)
        val bio = d.nextScreen() as BiometricLockActivity
        fill(listOf(bio.binding.mpin1, bio.binding.mpin2, bio.binding.mpin3, bio.binding.mpin4), "1234")
        d.settle()
        assertTrue(d.nextScreen() is MainActivity)
    }

    @Test
    fun withTheAppLockOnReturningFromTheBackgroundShowsTheLockScreenWhichTheFingerprintOpens() {
        val main = d.signIn()
        prefs.biometricLockEnabled = true
        // Pauses and stops every screen, then restarts the last one, as a trip to Home and back
        // would.
        d.backgroundAndReturn()
        val bio = d.nextScreen() as BiometricLockActivity
        assertTrue(core.AppState.lockRequired)
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(
            bio.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
        bio.binding.ivInlineTouchId.performClick()
        d.settle()
        // Completes the pending prompt as if a fingerprint matched; the lock screen finishes and
        // the main screen underneath stays.
        org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        d.settle()
        assertTrue(bio.isFinishing && core.AppState.unlocked && !main.isFinishing)
    }

    @Test
    fun theOtpSmsSharedThroughSmsConsentFillsTheCode() {
        val login = otpSentToAKnownUser()
        // A marker action, checked below to prove the app started exactly the consent intent taken
        // from the broadcast.
        val consent = Intent("consent.SHOW")
        // Sent with the SMS Retriever's send permission, which a receiver registered for that
        // permission requires.
        d.app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS)).putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent),
            SmsRetriever.SEND_PERMISSION)
        d.settle()
        val asked = shadowOf(login).nextStartedActivityForResult
        assertEquals("consent.SHOW", asked.intent.action)
        // The OTP sits at the start of the message, so the app has to pull the code out of free
        // text.
        val sms = "${d.backend.auth.lastOtp("9876543210")} is your OTP to login"
        // Returns the SMS text to the login screen as the consent activity's result.
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms))
        d.settle()
        assertEquals(android.view.View.VISIBLE, login.binding.panelLogin.visibility)
    }

    @Test
    fun otpCountdownEndsInResendWhichSendsAWorkingOtp() {
        val login = otpSentToAKnownUser()
        assertEquals(android.view.View.GONE, login.binding.llResendOtp.visibility)
        // Advances the main looper's clock by 31 s so the countdown can end and show the resend
        // row.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31))
        assertEquals(android.view.View.VISIBLE, login.binding.llResendOtp.visibility)
        login.binding.tvResendOtp.performClick()
        d.settle()
        // lastRequest holds the last call the backend received, so this proves the resend reached
        // the server.
        assertTrue(d.backend.lastRequest!!.contains("send_otp"))
        login.otp(d.backend.auth.lastOtp("9876543210")!!)
        d.settle()
        assertEquals(android.view.View.VISIBLE, login.binding.panelLogin.visibility)
    }

    @Test
    fun loginSupportButtonsUseAppConfigNumbersAndLegalLinksTheBaseUrl() {
        val login = d.toLogin()
        d.settle()
        // Drains all started intents and returns the data of the last one that has data; throws if
        // none has any.
        fun opened() = generateSequence { shadowOf(d.app).nextStartedActivity }.last { it.data != null }.dataString
        login.binding.btnWaSupport.performClick()
        assertEquals("https://wa.me/919000000001", opened())
        login.binding.btnCallSupport.performClick()
        assertEquals("tel:+919000000002", opened())
        val legal = login.binding.tvLegal.text as android.text.Spanned
        // Trailing slashes are trimmed so each expected link has exactly one slash before the
        // path.
        val base = d.backend.baseUrl().trimEnd('/')
        // Clicks every clickable span in the legal text and collects what each one opened;
        // comparing sets makes span order irrelevant.
        val urls = legal.getSpans(0, legal.length, android.text.style.ClickableSpan::class.java).map {
            it.onClick(login.binding.tvLegal)
            opened()
        }
        assertEquals(setOf("$base/terms", "$base/privacy-policy"), urls.toSet())
    }
}
