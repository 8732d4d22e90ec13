/*
 * Wraps WalletRepository.syncBalance() as a suspend block that can be launched as a coroutine. Its
 * result is ignored.
 */
package app.betting

import com.obnodex.app.data.repo.WalletRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class WalletSyncTask(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** Launched from Java as the coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) = sync()

    suspend fun sync() {
        WalletRepository.syncBalance()
    }
}
