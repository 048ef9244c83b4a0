package app.config

import java.util.Date

/**
 * One classified ad in the web-advertisements list: a job posting or an obituary (display ads are
 * not listed). id, title, date and imageUrl are what the list shows for either kind.
 */
sealed class ArticleData {
    abstract val id: Int
    abstract val title: String?
    abstract val date: Date?
    abstract val imageUrl: String?

    data class Job(
        val articleId: Int,
        override val imageUrl: String?,
        override val title: String?,
        val publishedDate: Date?,
    ) : ArticleData() {
        override val id: Int get() = articleId
        override val date: Date? get() = publishedDate
    }

    /**
     * The deceased's name is the item's title.
     */
    data class Obituary(
        val articleId: Int,
        override val imageUrl: String?,
        val name: String?,
        val text: String?,
        val publishedDate: Date?,
    ) : ArticleData() {
        override val id: Int get() = articleId
        override val title: String? get() = name
        override val date: Date? get() = publishedDate
    }
}
