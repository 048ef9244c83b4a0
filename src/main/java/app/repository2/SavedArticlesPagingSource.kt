package app.repository2

import N1.U0_2
import N1.V0_2
import app.config.SavedArticle
import remote.SavedArticlesRemoteDataSource

/**
 * PagingSource for saved articles, paged by limit and offset through the remote data source.
 */
class SavedArticlesPagingSource(
    private val savedArticlesRemoteDataSource: SavedArticlesRemoteDataSource
) : U0_2<Int, SavedArticle>() {

    override fun b(state: V0_2<Int, SavedArticle>): Int? = null

    override suspend fun d(params: U0_2.a_2<Int>): U0_2.b_2<Int, SavedArticle> {
        return try {
            val limit = params.a
            // The first load has no key, so paging starts at offset 0.
            val offset = params.a() ?: 0
            // A null articles list counts as empty and ends paging. With limit 20, a full page at
            // offset 0 gives nextKey 20.
            savedArticlesRemoteDataSource.loadPage(limit, offset).fold(
                onSuccess = { page ->
                    val articles = page.articles ?: emptyList()

                    val nextKey = if (articles.size >= limit) offset + limit else null
                    val prevKey = if (offset == 0) null else offset

                    U0_2.b_2.c_2(
                        data = articles,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                },
                onFailure = { U0_2.b_2.a_2(it) }
            )
        } catch (e: Exception) {
            // Exceptions from loadPage or from building the page become an error result.
            U0_2.b_2.a_2(e)
        }
    }
}
