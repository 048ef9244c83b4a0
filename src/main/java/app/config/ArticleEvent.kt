package app.config

/**
 * An event of the article screen.
 */
sealed interface ArticleEvent {
    /** An event that the article screen acts on. */
    interface Relevant : ArticleEvent
}
