package app.betting

import app.wallet.WalletRepository

class WalletSyncTask {
    /**
     * The result of syncBalance is not used here.
     */
    suspend fun sync() {
        WalletRepository.syncBalance()
    }
}
