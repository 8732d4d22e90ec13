package app.ui.bid

import app.betting.BetStateCleaner

/**
 * collect does not return while the flow keeps emitting. Each event goes to a BidsChangedCollector
 * built with this fragment and 1.
 */
suspend fun collectBidEvents(fragment: MyBidsFragment) {
    BetStateCleaner.events.collect(BidsChangedCollector(fragment, 1))
}
