package utils

/** Which of a list screen's views is shown: the list, the loading skeleton, the empty or the error state. */
enum class ContentState {
    CONTENT,
    SKELETON,
    EMPTY,
    ERROR,
}
