/*
 * Names the article listings the app can page through, and each route pairs the cell type used to
 * render its items with the request path it addresses. Routes act as the action type of an
 * ActionHandler whose result is a paging stream of components, so every new route must supply both
 * values.
 */
package app.actions

import app.config.CellType
import app.config.Component
import androidx.paging.PagingData

interface ArticleRoutes : ActionHandler<ArticleRoutes.ArticleRoute, PagingData<Component>> {
    sealed class ArticleRoute {
        abstract val type: CellType
        abstract val path: String

        data object PodcastsOverview : ArticleRoute() {
            override val type: CellType = CellType.PodcastEpisodeTypeA
            override val path: String = "/podcast"
        }

        /**
         * The id is embedded straight into the path, so dossierId 42 yields "/podcast/42".
         */
        data class Podcast(val dossierId: Int): ArticleRoute() {
            override val type: CellType = CellType.PodcastChannelTypeA
            override val path: String = "/podcast/$dossierId"
        }

        /**
         * The id travels as a query parameter, so articleId 7 gives
         * "/podcast/episode?articleId=7". The overview route shares this cell type.
         */
        data class PodcastEpisode(val articleId: Int): ArticleRoute() {
            override val type: CellType = CellType.PodcastEpisodeTypeA
            override val path: String = "/podcast/episode?articleId=$articleId"
        }

        data object Agenda : ArticleRoute()  {
            override val type: CellType = CellType.ArticleTeaserA
            override val path: String = "/agenda"
        }

        data class News(val newsPath: String) : ArticleRoute()  {
            override val type: CellType = CellType.ArticleTeaserA
            /**
             * This getter has no backing field and returns the caller's path unchanged, so
             * equality and hashing depend on newsPath alone.
             */
            override val path: String
                get() = newsPath
        }

    }
}
