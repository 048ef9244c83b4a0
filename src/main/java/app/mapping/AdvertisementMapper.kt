package app.mapping

import app.config.Advertisement
import nl.selsaren.pubble.data.api.model.AdvertisementDto

/**
 * A missing customer or schedule leaves customerName or startDate null. Display ads take their
 * image and size from htmlContent, not offer.
 */
fun AdvertisementDto.toDomainAdvertisement(): Advertisement = when (this) {
    is AdvertisementDto.JobPosting -> Advertisement.JobPosting(
        advertisementId = id,
        customerName = customer?.name,
        imageUrl = offer.imageUrl,
        thumbnailUrl = offer.thumbnailUrl,
        startDate = schedule?.startDate,
        text = offer.text,
        title = offer.title
    )
    is AdvertisementDto.Obituary -> Advertisement.Obituary(
        advertisementId = id,
        customerName = customer?.name,
        imageUrl = offer.imageUrl,
        thumbnailUrl = offer.thumbnailUrl,
        startDate = schedule?.startDate,
        text = offer.text,
        name = offer.name
    )
    is AdvertisementDto.DisplayAd -> Advertisement.DisplayAd(
        advertisementId = id,
        customerName = customer?.name,
        imageUrl = htmlContent.imageUrl,
        thumbnailUrl = htmlContent.thumbnailUrl,
        startDate = schedule?.startDate,
        width = htmlContent.width,
        height = htmlContent.height,
        htmlText = htmlContent.text
    )
}
