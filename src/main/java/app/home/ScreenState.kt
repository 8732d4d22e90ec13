package app.home

/** What a home section shows: loading, nothing yet, no data, an error, or data. */
sealed class ScreenState<out T> {
    object Loading : ScreenState<Nothing>()
    object Empty : ScreenState<Nothing>()
    object Idle : ScreenState<Nothing>()
    data class Error(val message: String?) : ScreenState<Nothing>()
    data class Success<T>(val data: T) : ScreenState<T>()
}
