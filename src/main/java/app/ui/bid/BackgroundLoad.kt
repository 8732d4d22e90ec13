package app.ui.bid

import app.betting.BetStateCleaner

/**
 * collect does not return while the flow keeps emitting. Each event goes to a SheetEventCollector
 * built with this fragment and 1.
 */
suspend fun backgroundLoad(fragment: SheetConstants) {
    BetStateCleaner.events.collect(SheetEventCollector(fragment, 1))
}
