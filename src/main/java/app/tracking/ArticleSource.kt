package app.tracking

/**
 * The source an article's screen view is logged with: the first entry whose code occurs in the
 * article's source. ArticleSourceNd ("not defined") stands for a source none of them matches.
 */
enum class ArticleSource(val code: String) {
    ArticleSourceNd("nd"),
}
