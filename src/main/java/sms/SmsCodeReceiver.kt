package sms

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * SMS User Consent listener: [start] asks Play services to watch for the OTP message
 * (SmsRetriever.startSmsUserConsent) and waits for its SMS_RETRIEVED broadcast, whose consent Intent
 * goes to onConsent (the caller launches it for a result); [handleMessage] pulls the 4-digit code
 * out of the message text that the consent result carries (EXTRA_SMS_MESSAGE). Without Play
 * services the request fails quietly, and a typed OTP works regardless.
 */
class SmsCodeReceiver(
    private val activity: Activity,
    private val onCode: (String) -> Unit,
    private val onConsent: (Intent) -> Unit
) {

    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
            @Suppress("DEPRECATION")
            val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
            @Suppress("DEPRECATION")
            val consent = intent.extras?.get(SmsRetriever.EXTRA_CONSENT_INTENT) as? Intent ?: return
            if (status.statusCode == CommonStatusCodes.SUCCESS) onConsent(consent)
        }
    }

    fun start() {
        if (registered) return
        SmsRetriever.getClient(activity).startSmsUserConsent(null)
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        } else {
            activity.registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null)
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
        private val CODE = Regex("\\b\\d{4}\\b")
    }
}
