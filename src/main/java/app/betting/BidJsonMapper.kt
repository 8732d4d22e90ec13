package app.betting

/** Serializes a [PanaBidItem] to a bet JSON object string. */
    object BidJsonMapper : (PanaBidItem) -> String {
        /**
         * Pana and session are written as quoted strings; points is written as a bare number.
         */
        override fun invoke(bid: PanaBidItem): String =
            """{"value":"${bid.pana}","amount":${bid.points},"bet_on":"${bid.session}"}"""
    }
