package app.extensions

import app.config.CellType
import app.config.Component
import app.teaser.TeaserKind
import app.teaser.TeaserLayout
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode

/**
 * What a page component's cell type makes of its articles: the episodes of a podcast row and the
 * kind each teaser is shown as.
 */
object ImagePagerAdapter {

    /** The component's articles as podcast episodes; null when the component holds no articles. */
    fun podcastEpisodes(component: Component): List<PodcastEpisode>? =
        component.contents.articles?.map { it.toPodcastEpisode() }

    /** The kind of the component's teasers; partner content is shown on a card marked as such. */
    fun teaserKind(component: Component, isPartnerContent: Boolean): TeaserKind =
        if (isPartnerContent) {
            TeaserKind.Layout(TeaserLayout.Card, true)
        } else {
            when (component.componentSettings.cellType) {
                CellType.ArticleHighlightA,
                CellType.ArticleCenteredImageTeaserA -> TeaserKind.Highlight(true)
                CellType.PodcastTeaserSliderA -> TeaserKind.Podcast(true)
                CellType.PodcastEpisodeTypeA,
                CellType.PodcastEpisodes -> TeaserKind.Podcast(false)
                CellType.ArticleTeaserSliderA,
                CellType.ArticleTeaserSliderB,
                CellType.ArticleTeaserSliderC,
                CellType.ArticleTeaserSliderD -> TeaserKind.Compact
                CellType.ArticleTeaserB,
                CellType.ArticleTeaserC,
                CellType.ArticleTeaserD,
                CellType.ArticleTeaserE -> TeaserKind.Text
                else -> TeaserKind.Large
            }
        }
}
