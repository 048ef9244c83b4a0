/*
 * Builds a GridComponent from one configured Component together with the shared
 * ComponentMetaSettings. It maps the configured component and cell types onto their grid
 * counterparts and turns the component's articles into teaser items whose form depends on the cell
 * type. It also keeps the display ads as image ad data and converts dossiers into podcast page
 * info. Only the three banner types get an ad request.
 */
package app.extensions

import android.util.Size
import app.config.Component
import app.config.ComponentMetaSettings
import app.model.GridComponent
import app.ads.model.Ad
import app.ads.model.ImageAd as AdData
import app.config.Advertisement
import app.config.BorderPosition as AdSlot
import app.config.CellType
import app.config.ComponentType
import app.config.GridComponentCellType as GridCellType
import app.config.GridComponentType
import dates.DateParser as DateUtils
import nl.selsaren.pubble.core_ui.teaser.model.PodcastTeaser as TeaserListItem

class GridComponentsWithContent(val input: ComponentMetaSettings) {
    operator fun invoke(item: Component): GridComponent {
        val id = item.id
        val settings = item.componentSettings
        val content = item.contents
        // The border slot is looked up by id, and when no BorderPosition matches, slot stays null.
        val slot = AdSlot.all.firstOrNull { it.id == settings.borderPosition }
        val componentType = when (settings.type) {
            ComponentType.AdManagerBanner -> GridComponentType.AdManagerBanner
            ComponentType.AdMobBanner -> GridComponentType.AdMobBanner
            ComponentType.List -> {
                val ads = content.ads ?: listOf()
                // A null ads list counts as empty: two ads give CollectionImageBanner, while zero
                // or one gives ImageBanner.
                if (ads.size > 1) GridComponentType.CollectionImageBanner else GridComponentType.ImageBanner
            }
            ComponentType.Column -> GridComponentType.Column
            ComponentType.Hero -> GridComponentType.Hero
            ComponentType.OptOutBanner -> GridComponentType.OptOutBanner
            ComponentType.SectionHeader -> GridComponentType.SectionHeader
            ComponentType.ImageSlider -> GridComponentType.Slider
        }
        // Each CellType maps to the GridCellType of the same name, and because the when has no
        // else, a new CellType needs a branch here.
        val cellType = when (settings.cellType) {
            CellType.ArticleHighlightA -> GridCellType.ArticleHighlightA
            CellType.ArticleTeaserA -> GridCellType.ArticleTeaserA
            CellType.ArticleCenteredImageTeaserA -> GridCellType.ArticleCenteredImageTeaserA
            CellType.ArticleTeaserB -> GridCellType.ArticleTeaserB
            CellType.ArticleTeaserC -> GridCellType.ArticleTeaserC
            CellType.ArticleTeaserD -> GridCellType.ArticleTeaserD
            CellType.ArticleTeaserE -> GridCellType.ArticleTeaserE
            CellType.ArticleTeaserSliderA -> GridCellType.ArticleTeaserSliderA
            CellType.ArticleTeaserSliderB -> GridCellType.ArticleTeaserSliderB
            CellType.ArticleTeaserSliderC -> GridCellType.ArticleTeaserSliderC
            CellType.ArticleTeaserSliderD -> GridCellType.ArticleTeaserSliderD
            CellType.CalendarTeaserA -> GridCellType.CalendarTeaserA
            CellType.PodcastTeaserSliderA -> GridCellType.PodcastTeaserSliderA
            CellType.PodcastChannelTypeA -> GridCellType.PodcastChannelTypeA
            CellType.PodcastEpisodeTypeA -> GridCellType.PodcastEpisodeTypeA
            CellType.SectionHeaderA -> GridCellType.SectionHeaderA
            CellType.BannerImage -> GridCellType.BannerImage
            CellType.BannerAdMob -> GridCellType.BannerAdMob
            CellType.BannerAdManager -> GridCellType.BannerAdManager
            CellType.BannerOptOut -> GridCellType.BannerOptOut
            CellType.PodcastEpisodes -> GridCellType.PodcastEpisodes
            CellType.PodcastDetails -> GridCellType.PodcastDetails
            CellType.PodcastEpisodeDetails -> GridCellType.PodcastEpisodeDetails
            CellType.JobListingTeaser -> GridCellType.JobListingTeaser
        }
        // A missing title or page path becomes an empty string, so GridComponent always receives
        // non-null values.
        val title = settings.sectionTitle ?: ""
        val storyListId = settings.pagePath ?: ""

        // Episodes are indexed by id so each teaser below finds its episode in one lookup, and if
        // two episodes share an id, associateBy keeps the last. The whole map is null when
        // podcastEpisodes returns null.
        val episodesById = ImagePagerAdapter.podcastEpisodes(item)?.associateBy { it.id }
        val articleTease = (content.articles ?: listOf())
        val teaseAdapter = input.teaserFeatureFlags
        val articleItemList = when (cellType) {
            // Podcast cells attach the matching episode to each teaser
            GridCellType.PodcastTeaserSliderA, GridCellType.PodcastEpisodeTypeA -> articleTease.map {
                // The teaser's articleId is the episode key, so a missing map or an unknown id
                // leaves episode null.
                val episode = episodesById?.get(it.articleId)
                TeaserListItem(it.articleId, it.articleType,
                    ImagePagerAdapter.teaserKind(item, false),
                    DateUtils.parse(it.displayDate), null, null,
                    it.thumbnailUrl(),
                    settings.foregroundColor,
                    settings.backgroundColor,
                    episode)
            }
            // Section headers and image banners carry no teasers, even when the component has
            // articles.
            GridCellType.SectionHeaderA,
            GridCellType.BannerImage -> listOf()
            else -> articleTease.map {
                // Articles classified as "Partnercontent" pass true to teaserKind, and all others
                // pass false.
                it.toListItem(ImagePagerAdapter.teaserKind(item, it.classification.articleType == "Partnercontent"), teaseAdapter)
            }
        }

        // Only DisplayAd entries become image ad data, because mapNotNull drops every other
        // advertisement kind.
        val adData = (content.ads ?: listOf()).mapNotNull {
            when (it) {
                is Advertisement.DisplayAd -> AdData(
                    it.advertisementId,
                    it.width,
                    it.height,
                    it.imageUrl,
                    it.targetUrl,
                    input.showImageLinkDialog
                )
                else -> null
            }
        }
        // This stays null, not empty, when the content has no dossiers.
        val podcasts = content.dossiers?.map {
            ImagePageInfo.fromDossier(it)
        }
        // Only the AdMob, Ad Manager and opt-out banner types get an ad request, and every other
        // type gets null.
        val ads = when (componentType) {
            GridComponentType.AdMobBanner -> Ad.RectangleAd(
                settings.adUnitId.toString(),
                adSizeFromName(settings.adSize),
                input.websiteUrl
            )
            GridComponentType.AdManagerBanner -> Ad.BannerAd(
                settings.adUnitId.toString(),
                adSizeFromName(settings.adSize),
                input.region?.header,
                input.websiteUrl
            )
            // Known size names map to their pixel dimensions, so "W728_H90" gives 728 by 90, and
            // any other name falls back to 300 by 250.
            GridComponentType.OptOutBanner -> Ad.NativeAd(
                settings.adUnitId.toString(),
                when (settings.adSize) {
                    "W300_H250" -> Size(300, 250)
                    "W320_H100" -> Size(320, 100)
                    "W728_H90" -> Size(728, 90)
                    "W970_H250" -> Size(970, 250)
                    else -> Size(300, 250)
                }, input.region?.header)
            else -> null

        }
        // The arguments are positional, so their order must match GridComponent's constructor.
        return GridComponent(
            id,
            item.name,
            componentType,
            cellType,
            title,
            storyListId,
            slot,
            articleItemList,
            adData,
            podcasts,
            ads
        )
    }

}
