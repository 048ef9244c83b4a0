/*
 * Wraps the read articles in a non-null List, so no results means an empty list rather than null.
 */
package app.config

data class ReadArticlesPageResult(
    val readArticles: List<Article>
)
