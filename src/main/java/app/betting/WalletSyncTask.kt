package app.betting

import com.obnodex.app.data.repo.WalletRepository

class WalletSyncTask {
    /**
     * The result of syncBalance is not used here.
     */
    suspend fun sync() {
        WalletRepository.syncBalance()
    }
}
