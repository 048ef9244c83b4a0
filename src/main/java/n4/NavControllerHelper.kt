package n4

import app.config.ReadArticlesPageResult
import nl.selsaren.pubble.data.api.model.ReadArticlesPageResultDto
import util.ArticleMapper

/**
 * Maps a page of the reading history (GET v2/articles-read) to the domain. An entry the server
 * sends without its article is left out; an absent list is an empty page.
 */
object NavControllerHelper {

    fun toPage(dto: ReadArticlesPageResultDto): ReadArticlesPageResult = ReadArticlesPageResult(
        readArticles = dto.articles.orEmpty().mapNotNull { readArticle ->
            readArticle.article?.let(ArticleMapper::toArticle)
        }
    )
}
