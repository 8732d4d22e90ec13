package sms

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/**
 * SMS User Consent listener. The consent prompt itself belongs to Play services
 * (SmsRetriever.startSmsUserConsent), which this build does not ship: here a plain receiver waits
 * for the SMS_RETRIEVED broadcast that Play services sends, hands its consent Intent to onConsent
 * (the caller launches it for a result), and [handleMessage] pulls the 4-digit code out of the
 * message text that the consent result carries (EXTRA_SMS_MESSAGE). A typed OTP works without it.
 */
class SmsCodeReceiver(
    private val activity: Activity,
    private val onCode: (String) -> Unit,
    private val onConsent: (Intent) -> Unit
) {

    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action != SMS_RETRIEVED_ACTION) return
            @Suppress("DEPRECATION")
            val consent = intent.extras?.get(EXTRA_CONSENT_INTENT) as? Intent ?: return
            onConsent(consent)
        }
    }

    fun start() {
        if (registered) return
        val filter = IntentFilter(SMS_RETRIEVED_ACTION)
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(receiver, filter, SMS_RETRIEVER_PERMISSION, null, Context.RECEIVER_EXPORTED)
        } else {
            activity.registerReceiver(receiver, filter, SMS_RETRIEVER_PERMISSION, null)
        }
        registered = true
    }

    fun stop() {
        if (!registered) return
        registered = false
        try {
            activity.unregisterReceiver(receiver)
        } catch (ignored: IllegalArgumentException) {
        }
    }

    /** Finds the first standalone 4-digit number in the SMS text and passes it on. */
    fun handleMessage(message: String?) {
        val code = message?.let { CODE.find(it)?.value } ?: return
        onCode(code)
    }

    companion object {
        const val SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
        const val EXTRA_CONSENT_INTENT = "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT"
        const val SMS_RETRIEVER_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND"
        private val CODE = Regex("\\b\\d{4}\\b")
    }
}
