/*
 * Collects bid events from BetStateCleaner only while the fragment's view lifecycle is at least
 * STARTED.
 */
package app.ui.bid

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun collectBidEventsWhileStarted(fragment: MyBidsFragment) = fragment.viewLifecycleOwner
    .repeatOnLifecycle(Lifecycle.State.STARTED) { collectBidEvents(fragment) }
