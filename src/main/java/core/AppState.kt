package core

/**
 * Process-wide flags shared by sign-in, the app lock and the payment screens.
 */
object AppState {
    /** A user signed in during this process. */
    @JvmField var loggedIn: Boolean = false

    /** The server ended the session (a 401). */
    @JvmField var sessionExpired: Boolean = false

    /** The app lock was passed (or is off) in this process. */
    @JvmField var unlocked: Boolean = false

    /** The app lock must be shown before the next screen. */
    @JvmField var lockRequired: Boolean = false

    /** Keeps the app from locking while an outside payment app is in front. */
    @JvmField var keepAlive: Boolean = false

    /** The app sat in the background long enough to lock. */
    @JvmField var idle: Boolean = false

    /** Payment pages currently open. */
    @JvmField var paymentSessions: Int = 0

    /** No lock before this SystemClock.elapsedRealtime() time. */
    @JvmField var graceUntilMs: Long = 0L
}
