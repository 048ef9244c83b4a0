package reader.data

import java.util.Date

/**
 * What the user does in the newspaper reader, as the reader reports it for tracking.
 */
sealed class ReaderEvent {
    /** An article of the issue was opened. */
    data class Article(val articleId: String) : ReaderEvent()

    /** An article was picked on a page. */
    data class ArticleSelected(
        val page: Int,
        val publicationDate: String,
        val articleId: String,
        val sectionName: String?,
    ) : ReaderEvent()

    /** A page of the issue published on this date came into view. */
    data class Page(val currentPageNumber: Int, val publicationDate: Date) : ReaderEvent()
}
