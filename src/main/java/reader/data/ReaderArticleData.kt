package reader.data

/**
 * The article the e-paper reader asks a fragment for, by its id.
 */
data class ReaderArticleData(
    val articleId: String,
)
