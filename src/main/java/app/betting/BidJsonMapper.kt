package app.betting

/** Serializes a [PanaBidItem] to a bet JSON object string. */
    object BidJsonMapper : (PanaBidItem) -> String {
        /**
         * Pana and session are written as quoted strings; points is written as a bare number.
         */
        override fun invoke(b: PanaBidItem): String =
            """{"value":"${b.pana}","amount":${b.points},"bet_on":"${b.session}"}"""
    }
