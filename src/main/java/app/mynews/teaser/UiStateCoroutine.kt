/*
 * Turns paged saved articles into screen state by mapping each article through ArticleTeaserMapper
 * into a list item. The mapper holds the component meta settings, so every item gets the same
 * teaser feature flags.
 */
package app.mynews.teaser

import androidx.paging.PagingData
import androidx.paging.map
import app.config.ComponentMetaSettings
import app.config.SavedArticle
import app.extensions.toListItem
import app.teaser.TeaserLayout
import app.teaser.TeaserKind

object UiStateCoroutine {
    @JvmStatic
    fun uiState(
        pagingData: PagingData<SavedArticle>,
        componentMetaSettings: ComponentMetaSettings,
    ) = SavedArticlesUiState(pagingData.map(ArticleTeaserMapper(componentMetaSettings)::mapTo))

    class ArticleTeaserMapper internal constructor(
        private val componentMetaSettings: ComponentMetaSettings,
    ) {
        fun mapTo(savedArticle: SavedArticle) =
            with(savedArticle.article) {
                // Each article becomes a card teaser, and its partner-content flag comes from the
                // same classification string the adapter checks when it picks the compact layout.
                toListItem(
                    teaserType =
                        TeaserKind.Layout(
                            layout = TeaserLayout.Card,
                            isPartnerContent = classificationArticleType == "Partnercontent",
                        ),
                    teaserFeatureFlags = componentMetaSettings.teaserFeatureFlags,
                )
            }
    }
}
