package app.reader

/**
 * Which of the article pager's previous/next buttons are shown.
 */
enum class NavigationState {
    NEXT,
    PREVIOUS,
    BOTH,
    NONE,
}
