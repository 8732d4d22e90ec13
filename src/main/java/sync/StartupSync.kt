package sync

import android.app.Activity
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.data.prefs.AppPrefs
import com.obnodex.app.data.repo.WalletRepository
import com.obnodex.app.push.ObnoDexFirebaseMessagingService

/**
 * The once-per-process sync when the main screen first opens: the wallet balance from the server
 * and the push token handed to the backend. Each step fails quietly; the screens refresh again.
 */
object StartupSync {
    @JvmField
    @Volatile
    var started = false

    suspend fun run(prefs: AppPrefs, activity: Activity) {
        if (!prefs.isLoggedIn) return
        try {
            val response = RetrofitClient.api(prefs).walletBalance()
            val body = response.body()
            if (response.isSuccessful && body?.success == true) {
                WalletRepository.saveBalance(body.data?.formattedBalance, prefs)
            }
        } catch (e: Exception) {
            // The header refresh tries again.
        }
        val token = ObnoDexFirebaseMessagingService.savedToken(activity) ?: return
        try {
            RetrofitClient.api(prefs).pushRegister(token, "android")
        } catch (e: Exception) {
            // Sent again on the next start.
        }
    }
}
