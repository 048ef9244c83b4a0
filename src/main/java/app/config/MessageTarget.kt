package app.config

/**
 * What a push message or an opened link points at: an article, a newspaper category, or the
 * subscription news.
 *
 * Callers look at it through the view they need: the notification channel ([Article],
 * [Category], [Subscription]) or the screen that opens ([Internet], [Newspaper], [None]). Each
 * view covers every target, so every `when` over one view is exhaustive.
 */
sealed interface MessageTarget {

    /** An article; its notification goes to the new-articles channel. */
    sealed interface Article : MessageTarget

    /** A category; its notification goes to the new-articles channel. */
    sealed interface Category : MessageTarget

    /** News for subscribers; its notification goes to the new-subscribers channel. */
    sealed interface Subscription : MessageTarget

    /** Opens the article with this id. */
    sealed interface Internet : MessageTarget {
        val id: Int
    }

    /** Opens the newspaper overview on this category (null: the first tab). */
    sealed interface Newspaper : MessageTarget {
        val category: String?
    }

    /** Opens no screen of its own. */
    sealed interface None : MessageTarget

    /** Leads on to another address. */
    sealed interface Redirect : MessageTarget

    /** The article with this id. */
    data class ArticleTarget(override val id: Int) : Article, Internet

    /** The newspaper category with this name. */
    data class CategoryTarget(override val category: String?) : Category, Newspaper

    /** The news for subscribers. */
    data object SubscriptionTarget : Subscription, None

    /** A page of the app's site by its path (with its query), as the server's PageByPath resolves it; a notification for it would go to the new-articles channel. */
    data class PathTarget(val path: String) : Article, None
}
