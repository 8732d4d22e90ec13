package app.betting

import androidx.lifecycle.lifecycleScope
import com.obnodex.app.data.repo.WalletRepository
import com.obnodex.app.ui.play.SubgamesActivity
import kotlinx.coroutines.launch

class BalanceRefreshTask(private val activity: SubgamesActivity) {
    suspend fun refresh() {
        val wasAuthenticated = WalletRepository.syncBalance()
        // The reload runs in its own coroutine, so the balance display below does not wait for it.
        activity.lifecycleScope.launch {
            SubgamesLoadTask(activity, true).load()
        }
        // When syncBalance returns false, the stored balance value is shown as it is.
        if (!wasAuthenticated) {
            WalletRepository.showBalance(
                activity.binding.tvBalance,
                WalletRepository.balanceStore.value
            )
        }
    }
}
