package app.mynews.readarticles

import androidx.paging.PagingData
import androidx.paging.map
import app.config.Article
import app.config.ComponentMetaSettings
import app.extensions.toListItem
import app.teaser.TeaserKind
import items.ListItem
import kotlin.coroutines.Continuation

/**
 * Turns each read article into a large teaser with the feature flags of the current settings.
 */
class ReadArticlesUiStateCombiner(
    private val arity: Int,
    private val continuation: Continuation<*>?,
) : suspend (PagingData<Article>, ComponentMetaSettings) -> ReadArticlesUiState {
    override suspend fun invoke(pagingData: PagingData<Article>, settings: ComponentMetaSettings): ReadArticlesUiState =
        ReadArticlesUiState(
            pagingData.map { article -> article.toListItem(TeaserKind.Large, settings.teaserFeatureFlags) as ListItem },
        )
}
