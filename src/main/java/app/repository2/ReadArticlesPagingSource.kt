package app.repository2

import N1.U0_2
import N1.V0_2
import app.config.Article
import app.data.api.ApiService
import n4.NavControllerHelper

/**
 * PagingSource for read articles with offset-based pagination.
 */
class ReadArticlesPagingSource(
    private val api: ApiService
) : U0_2<Int, Article>() {

    override fun b(state: V0_2<Int, Article>): Int? {
        return null // Refreshing always restarts from the first page
    }

    override suspend fun d(params: U0_2.a_2<Int>): U0_2.b_2<Int, Article> {
        return try {
            val limit = params.a
            // The first load has no key, so paging starts at offset 0.
            val offset = params.a() ?: 0
            // A full page (size >= limit) may have more after it. With limit 20 and offset 40,
            // nextKey is 60. A shorter page ends paging, and prevKey is null only at offset 0.
            runCatching {
                api.getReadArticles(
                    limit = limit,
                    offset = offset,
                    read = true
                )
            }.fold(
                onSuccess = { response ->
                    val articles = NavControllerHelper.toPage(response).articles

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
            // Exceptions thrown while mapping the response inside fold escape runCatching and
            // become an error result here.
            U0_2.b_2.a_2(e)
        }
    }
}
