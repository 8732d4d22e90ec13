package app.betting

/**
 * Predicate that keeps only items whose digit equals target.
 */
class BidTargetFilter(private val target: Int) : (PanaBidItem) -> Boolean {
        override fun invoke(b: PanaBidItem): Boolean = b.digit == target
    }
