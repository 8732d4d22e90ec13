package app.state

import android.content.Context
import app.betting.BetStateCleaner

/**
 * Post-bet hook: called once after each successful placement; counts it among the bids that
 * wait for a result.
 */
object BetTracker {

    @JvmStatic
    fun recordBets(context: Context) {
        BetStateCleaner.pendingCount.value = BetStateCleaner.pendingCount.value + 1
    }
}
