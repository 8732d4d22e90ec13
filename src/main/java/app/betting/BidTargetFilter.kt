/*
 * Predicate that accepts a bid only when its digit equals the target given at construction.
 */
package app.betting

class BidTargetFilter(private val target: Int) : (PanaBidItem) -> Boolean {
        override fun invoke(bid: PanaBidItem): Boolean = bid.digit == target
    }
