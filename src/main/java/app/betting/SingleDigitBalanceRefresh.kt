/*
 * Wraps the balance refresh as a suspend block that Java code can launch in a scope.
 * fetchBalanceWithToast waits for the fetch and then shows one toast.
 */
package app.betting

import com.obnodex.app.data.repo.WalletRepository
import com.obnodex.app.R
import com.obnodex.app.ui.play.SingleDigitActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The Java launch of [fetchBalanceWithToast]. */
class SingleDigitBalanceRefresh(
    private val activity: SingleDigitActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchBalanceWithToast(activity)
}

/**
 * Toasts on both outcomes, picking the message from the fetch result.
 */
suspend fun fetchBalanceWithToast(activity: SingleDigitActivity) {
    val ok = WalletRepository.fetchBalance()
    // A false result from fetchBalance shows the network_error string; true shows "Balance
    // updated".
    android.widget.Toast.makeText(activity, if (ok) "Balance updated" else activity.getString(R.string.network_error), android.widget.Toast.LENGTH_SHORT).show()
}
