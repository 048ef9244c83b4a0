package app.extensions

import android.net.Uri
import app.config.Article
import app.config.PlaybackState
import app.config.TeaserFeatureFlags
import c9.j_2
import c9.n_2
import dates.DateParser
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import teaser.ArticleTeaserItem
import teaser.TeaserKind
import y7.r_2
import java.util.concurrent.TimeUnit

fun Article.thumbnailUrl(): String? {
    val mediaKey = media?.let { r_2.J(it) }?.key
    val dossierKey = r_2.J(classification.dossiers)?.key

    // The media key wins over the dossier key. A key rejected by n_2.N is skipped, and with
    // neither usable there is no thumbnail.
    var key = mediaKey.takeUnless { it == null || n_2.N(it) }
        ?: dossierKey.takeUnless { it == null || n_2.N(it) }
        ?: return null
    // Keys failing the j_2.D check against "http" are expanded into an https URL whose path ends
    // in "<key>_thumb840.jpg".
    if ( !j_2.D(key,"http",false) ) {
        key =
            Uri.Builder().scheme("https")
                .encodedAuthority("storage.example/content")
                .appendEncodedPath("${key}_thumb840.jpg")
                .build().toString()
    }

    return key
}

fun Article.toListItem(teaserType: TeaserKind, teaserFeatureFlags: TeaserFeatureFlags?): ArticleTeaserItem {
    val articleId = articleId
    val articleType = articleType
    val publicationDate = DateParser.parse(displayDate)
    val title = headline
    val category = classification.articleType
    val thumbnailUrl = thumbnailUrl()
    val mainCategory = classification.mainCategory
    val subCategory = classification.category
    val dossier = r_2.J(classification.dossiers)?.name
    val isLive = metadata.display?.isLiveArticle ?: false
    val accessLevelType = metadata.accessLevel.name
    // Podcast status comes from the access level, not from the article type.
    val isPodcast = metadata.accessLevel == podcastAccessLevel
    val isBreakingNews = classification.isBreakingNews
    // Only the exact, case-sensitive category "Partnercontent" marks the teaser as an ad.
    val ad = category == "Partnercontent"

    val categoryId: Int = classification.categoryId
    val articleTypeId: String = classification.articleType

    // Label and badge each need a podcast and a flag that is explicitly true; null flags show
    // neither.
    val showLabel = isPodcast && teaserFeatureFlags?.hasLabel == true

    val showBadge = isPodcast && teaserFeatureFlags?.hasBadge == true

    val redirectUrl = metadata.redirectUrl
    val webUrl = metadata.appWebViewUrl



    // Most arguments are positional, so their order must follow the ArticleTeaserItem constructor.
    return ArticleTeaserItem(
        articleId,
        articleType,
        teaserType,
        publicationDate,
        title,
        category,
        thumbnailUrl,
        mainCategory,
        subCategory,
        dossier,
        isLive,
        accessLevelType,
        isPodcast,
        isBreakingNews,
        ad,
        categoryId,
        articleTypeId,
        showLabel = showLabel,
        showBadge,
        redirectUrl,
        webUrl
    )

}

fun Article.toPodcastEpisode( ): PodcastEpisode {
    val podcastSeries = r_2.J(classification.dossiers)?.name
    // This local shadows the extension: image below calls thumbnailUrl(), while imageUrl takes the
    // social image or the "Url" property.
    val thumbnailUrl = metadata.social?.imageUrl ?: customProperties?.find { it.key == "Url" }?.value
    return PodcastEpisode(
        id = articleId,
        image = thumbnailUrl(),
        imageUrl = thumbnailUrl,
        podcastSeries = podcastSeries,
        podcastSeriesId = r_2.J(classification.dossiers)?.id,
        podcastTitle = headline,
        podcastBody = body?.takeUnless { n_2.N(it) },
        podcastDescription = intro?:"",
        podcastDate = DateParser.parse(displayDate),
        state = PlaybackState.NONE,
        durationMillis = customProperties?.find { it.key == "Duratie" }?.number?.let { TimeUnit.SECONDS.toMillis(it.toLong()) }
            ?: 0L,
        accessLevelType = metadata.accessLevel.name.lowercase(),
        isLive = metadata.display?.isLiveArticle ?: false,
        new = podcastSeries,
        category = articleType.lowercase(),
        categoryId =  classification.category?.lowercase(),
        relatedEpisodes = metadata.relatedArticles?.map { it.toPodcastEpisode()}?: emptyList(),
        pageNumber = r_2.J(classification.dossiers)?.pageNumber?.toPageNumber(),
        classificationArticleType= classificationArticleType,
    )
}
