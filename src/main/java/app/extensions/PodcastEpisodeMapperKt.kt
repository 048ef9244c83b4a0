/*
 * Maps an Article into UI models. thumbnailUrl picks an image key and expands it into a URL.
 * toListItem flattens the article into an ArticleTeaserItem using that thumbnail. toPodcastEpisode
 * builds a PodcastEpisode and maps related articles the same way, recursively.
 */
package app.extensions

import android.net.Uri
import app.config.Article
import app.config.PlaybackState
import app.config.TeaserFeatureFlags
import dates.DateParser
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import items.ArticleTeaserItem
import app.teaser.TeaserKind
import java.util.concurrent.TimeUnit

fun Article.thumbnailUrl(): String? {
    // Only the first media entry and the first dossier are read; a null or empty list gives a null
    // key.
    val mediaKey = media?.let { it.firstOrNull() }?.key
    val dossierKey = classification.dossiers.firstOrNull()?.key

    // The media key wins over the dossier key. A blank key is skipped, and with
    // neither usable there is no thumbnail.
    var key = mediaKey.takeUnless { it == null || it.isBlank() }
        ?: dossierKey.takeUnless { it == null || it.isBlank() }
        ?: return null
    // Keys not starting with "http" are expanded into an https URL whose path ends
    // in "<key>_thumb840.jpg".
    if ( !key.startsWith("http",false) ) {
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
    val dossier = classification.dossiers.firstOrNull()?.name
    val isLive = metadata.display?.isLiveArticle ?: false
    val accessLevelType = metadata.accessLevel.name
    // A podcast is an article whose access level equals podcastAccessLevel; ad is true only for
    // the exact category "Partnercontent".
    val isPodcast = metadata.accessLevel == podcastAccessLevel
    val isBreakingNews = classification.isBreakingNews
    val ad = category == "Partnercontent"

    val categoryId: Int = classification.categoryId
    val articleTypeId: String? = classification.articleType

    // Label and badge need a podcast and a flag that is explicitly true; null flags give false.
    val showLabel = isPodcast && teaserFeatureFlags?.hasLabel == true

    val showBadge = isPodcast && teaserFeatureFlags?.hasBadge == true

    val redirectUrl = metadata.redirectUrl
    val webUrl = metadata.appWebViewUrl



    // Arguments after showLabel are positional, so reordering constructor parameters of the same
    // type would swap values without a compile error.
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
    val podcastSeries = classification.dossiers.firstOrNull()?.name
    // Prefers the social image URL and otherwise takes the "Url" custom property.
    val thumbnailUrl = metadata.social?.imageUrl ?: customProperties?.find { it.key == "Url" }?.value
    // image calls the thumbnailUrl() extension, while imageUrl passes the local value above. The
    // duration turns the "Duratie" number from seconds to milliseconds, e.g. 90 gives 90000, and a
    // missing entry gives 0. A blank body becomes null and a missing intro an empty string.
    // Related articles are mapped recursively, and a null list gives an empty one.
    return PodcastEpisode(
        id = articleId,
        image = thumbnailUrl(),
        imageUrl = thumbnailUrl,
        audioUrl = customProperties?.find { it.key == "Url" }?.value,
        podcastSeries = podcastSeries,
        podcastSeriesId = classification.dossiers.firstOrNull()?.id,
        podcastTitle = headline,
        podcastBody = body?.takeUnless { it.isBlank() },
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
        pageNumber = classification.dossiers.firstOrNull()?.pageNumber?.toPageNumber(),
        classificationArticleType= classificationArticleType,
    )
}
