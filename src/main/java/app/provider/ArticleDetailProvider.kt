package app.provider

import reader.data.ArticleContent
import reader.data.ArticleDetailMetadata

/**
 * Supplies an article's detail from outside the issue package, when there is one.
 */
interface ArticleDetailProvider {
    suspend fun load(metadata: ArticleDetailMetadata): Result<ArticleContent>
}
