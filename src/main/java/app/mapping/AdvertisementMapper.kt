/*
 * Converts an advertisement DTO into the domain Advertisement subtype that matches its variant.
 */
package app.mapping

import app.config.Advertisement
import nl.selsaren.pubble.data.api.model.AdvertisementDto

/**
 * Each branch takes the id, customer name and start date from the DTO itself. Customer and
 * schedule are optional, so those values become null when absent. Content fields come from the
 * variant's own payload: the job offer, obituary or HTML content.
 */
fun AdvertisementDto.toDomainAdvertisement(): Advertisement = when (this) {
    is AdvertisementDto.JobPosting -> Advertisement.JobPosting(
        advertisementId = advertisementId,
        customerName = customer?.name,
        imageUrl = jobOffer.imageUrl,
        thumbnailUrl = jobOffer.thumbnailUrl,
        startDate = schedule?.startDate,
        text = jobOffer.text,
        title = jobOffer.title
    )
    is AdvertisementDto.Obituary -> Advertisement.Obituary(
        advertisementId = advertisementId,
        customerName = customer?.name,
        imageUrl = obituary.imageUrl,
        thumbnailUrl = obituary.thumbnailUrl,
        startDate = schedule?.startDate,
        text = obituary.text,
        name = obituary.name
    )
    is AdvertisementDto.DisplayAd -> Advertisement.DisplayAd(
        advertisementId = advertisementId,
        customerName = customer?.name,
        imageUrl = htmlContent.imageUrl,
        thumbnailUrl = htmlContent.thumbnailUrl,
        startDate = schedule?.startDate,
        width = htmlContent.width,
        height = htmlContent.height,
        targetUrl = htmlContent.targetUrl
    )
}
