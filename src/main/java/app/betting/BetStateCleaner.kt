package app.betting

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Shared bet and badge state. clear()/clean() announce that placed bets changed, so the My Bids
 * list reloads (it collects events); the counters feed the badges.
 */
object BetStateCleaner {

    private val _events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** One event per successful placement. */
    val events: SharedFlow<Unit> = _events.asSharedFlow()

    /** Unread notifications (the bell badge). */
    val notificationsCount = MutableStateFlow(0)

    /** Placed bids still waiting for a result. */
    val pendingCount = MutableStateFlow(0)

    /** Unread support chat messages. */
    val unreadCount = MutableStateFlow(0)

    @JvmStatic
    fun clear() {
        _events.tryEmit(Unit)
    }

    @JvmStatic
    fun clean() = clear()
}
