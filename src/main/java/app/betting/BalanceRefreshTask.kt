/*
 * Refreshes the wallet balance, then reloads the subgame list of a SubgamesActivity. It can be
 * called directly through refresh() or used as a coroutine block through invoke().
 */
package app.betting

import androidx.lifecycle.lifecycleScope
import com.obnodex.app.data.repo.WalletRepository
import com.obnodex.app.ui.play.SubgamesActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class BalanceRefreshTask(
    private val activity: SubgamesActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** Launched from Java as the coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) = refresh()

    suspend fun refresh() {
        val wasAuthenticated = WalletRepository.syncBalance()
        // The reload is launched on the activity's lifecycle scope rather than awaited, so the
        // balance fallback below runs without waiting for it.
        activity.lifecycleScope.launch {
            SubgamesLoadTask(activity, true).load()
        }
        // When syncBalance returns false, the cached balanceStore value is written into tvBalance
        // directly.
        if (!wasAuthenticated) {
            WalletRepository.showBalance(
                activity.binding.tvBalance,
                WalletRepository.balanceStore.value
            )
        }
    }
}
