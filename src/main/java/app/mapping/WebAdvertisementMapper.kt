/*
 * Turns a web advertisements response into article list entries. Null entries are dropped, and
 * each remaining DTO is mapped to a domain advertisement. Job postings and obituaries then become
 * article data, while display ads are discarded.
 */
package app.mapping

import app.config.ArticleData
import app.config.Advertisement
import dates.DateParser
import nl.selsaren.pubble.data.api.model.WebAdvertisementsDto

fun WebAdvertisementsDto.toDomainList(): ArrayList<ArticleData> {
    val domainAds = this.advertisements
        .filterNotNull()
        .map { it.toDomainAdvertisement() }

    // The image falls back to the thumbnail, and the start date is parsed only when present,
    // otherwise publishedDate is null.
    return domainAds.mapNotNullTo(ArrayList()) { ad ->
        when (ad) {
            is Advertisement.JobPosting -> ArticleData.Job(
                articleId = ad.advertisementId,
                imageUrl = ad.imageUrl ?: ad.thumbnailUrl,
                title = ad.title,
                publishedDate = ad.startDate?.let { DateParser.parse(it) }
            )
            is Advertisement.Obituary -> ArticleData.Obituary(
                articleId = ad.advertisementId,
                imageUrl = ad.imageUrl ?: ad.thumbnailUrl,
                name = ad.name,
                text = ad.text,
                publishedDate = ad.startDate?.let { DateParser.parse(it) }
            )
            is Advertisement.DisplayAd -> null
        }
    }
}
