package app.betting

/** Action that does nothing. */
private object EmptyAction : () -> Unit { override fun invoke() {} }
