/*
 * Fetches the referral data through the shared API client, stores the code and link on the
 * activity, then shows them in its two text views. Those stored fields are what
 * ReferralClickListener copies and shares, so the copy and share buttons use this data once it has
 * loaded. Every failure ends in a toast, and only coroutine cancellation is passed on.
 */
package screens

import android.widget.Toast
import app.core.AppContainer
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.content.ReferralActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the user's referral code and link into the screen (and into the fields that copy and
 * share use).
 */
class ReferralLoadTask(
    private val activity: ReferralActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /** Launched from Java as the coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val res = RetrofitClient.api(AppContainer.get().prefs).referral()
            val body = res.body()
            // A missing body and success=false both become one exception carrying the server's
            // message, or the HTTP status code when no body was parsed, so the toast below handles
            // both cases.
            if (body == null || !body.success) throw IllegalStateException(body?.message ?: "HTTP ${res.code()}")
            // Missing data gives empty strings, so the views and the copy and share actions never
            // receive null.
            activity.referralCode = body.data?.referralCode.orEmpty()
            activity.referralLink = body.data?.referralLink.orEmpty()
            activity.binding.tvReferralCode.text = activity.referralCode
            activity.binding.tvReferralLink.text = activity.referralLink
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine is not caught by the general handler below
            // and shown as a load error.
            throw e
        } catch (e: Exception) {
            Toast.makeText(activity, e.message ?: "Could not load your referral code", Toast.LENGTH_SHORT).show()
        }
    }
}
