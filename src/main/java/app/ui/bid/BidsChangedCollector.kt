package app.ui.bid

import kotlinx.coroutines.flow.FlowCollector

/** Each BetStateCleaner event (bids changed) reloads the My bids tab. */
class BidsChangedCollector(private val fragment: MyBidsFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        fragment.refresh()
    }
}
