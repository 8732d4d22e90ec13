/*
 * Wraps the balance refresh as a suspend lambda over a coroutine scope, then reports the outcome
 * to the user with a short toast.
 */
package app.betting

import android.widget.Toast
import com.obnodex.app.data.repo.WalletRepository
import com.obnodex.app.R
import com.obnodex.app.ui.play.FilteredNumberBetActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The Java launch of [refreshBalance]. */
class BalanceRefresh(
    private val activity: FilteredNumberBetActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so the refresh runs in whichever coroutine invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.refreshBalance()
}

/**
 * Refreshes the wallet balance, then shows a toast based on success.
 */
internal suspend fun FilteredNumberBetActivity.refreshBalance() {
    // Suspends until the repository reports success or failure.
    val ok = WalletRepository.refreshBalance()
    Toast.makeText(
        this,
        if (ok) "Balance updated" else getString(R.string.network_error),
        Toast.LENGTH_SHORT
    ).show()
}
