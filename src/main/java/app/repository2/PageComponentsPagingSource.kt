/*
 * Pages the components of one page path. The first load fetches the page with rows and columns
 * flattened and keeps each API component that maps to a non-null Component. Each later load uses a
 * load-more token to fetch more articles and wraps them as a single Column component of the given
 * cell type. The next key is always the last component's token, so paging ends when that token is
 * null or the list is empty.
 */
package app.repository2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.config.CellType
import app.config.Component
import app.config.ComponentContents
import app.config.ComponentSettings
import app.config.ComponentType
import app.config.ConsentConfig
import app.data.api.PubbleApi
import app.mapping.toComponent
import util.ArticleMapper

/**
 * The components of the page at path (v1/Pinch/PageByPath), then the articles that continue its
 * last component, one load-more token at a time, each page as one column of type cells.
 */
class PageComponentsPagingSource(
    private val api: PubbleApi,
    private val path: String,
    private val type: CellType,
    private val visible: (List<Component>) -> List<Component>,
) : PagingSource<String, Component>() {

    override fun getRefreshKey(state: PagingState<String, Component>): String? {
        return null // Refreshing always reloads the page itself
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Component> {
        return try {
            val token = params.key
            val components = if (token == null) {
                api.getPageByPath(path, includeContents = true, flattenRowsAndColumns = true)
                    .components.mapNotNull { it.toComponent() }
            } else {
                val more = api.getMoreArticles(token)
                // The wrapper uses the token as its id and displayType Any, so visible can drop it
                // only through the ad rule for its cell type.
                listOf(
                    Component(
                        componentSettings = ComponentSettings(
                            appStyle = null,
                            backgroundColor = null,
                            borderPosition = null,
                            cellType = type,
                            foregroundColor = null,
                            numberOfArticles = more.articles.size,
                            type = ComponentType.Column,
                            sectionTitle = null,
                            pagePath = path,
                            displayType = ConsentConfig.Any,
                            loadMoreToken = more.loadMoreToken,
                            adUnitId = null,
                            adSize = null,
                        ),
                        contents = ComponentContents(more.articles.map { ArticleMapper.toArticle(it) }, null, null),
                        id = token,
                        name = path,
                    )
                )
            }
            // The next key comes from the unfiltered list, so paging goes on even when visible
            // hides the last component.
            LoadResult.Page(
                data = visible(components),
                prevKey = null,
                nextKey = components.lastOrNull()?.componentSettings?.loadMoreToken,
            )
        } catch (e: Exception) {
            // Any exception from the API or from mapping becomes an error result for the pager
            // instead of being thrown.
            LoadResult.Error(e)
        }
    }
}
