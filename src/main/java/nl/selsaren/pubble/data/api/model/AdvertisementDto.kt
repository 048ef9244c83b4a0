/*
 * Models a classified ad as a sealed hierarchy of three data classes. They share an id, an
 * optional customer and an optional schedule, and each adds one required detail object.
 * AdvertisementDtoJsonAdapter picks the subclass from the label when reading.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One classified ad. The JSON field "advertisementType" (Obituary, JobPosting or DisplayAd) tells
 * which kind it is, and the kind's details sit under "obituary", "jobOffer" or "htmlContent".
 */
@JsonClass(generateAdapter = true)
sealed class AdvertisementDto {
    /**
     * Required in every kind; the DisplayAd adapter throws when it is missing or null.
     */
    abstract val advertisementId: Int
    /**
     * Nullable: an absent or null customer reads as null.
     */
    abstract val customer: CustomerDto?
    abstract val schedule: ScheduleDto?

    @JsonClass(generateAdapter = true)
    data class JobPosting(
        @Json(name = "advertisementId") override val advertisementId: Int,
        @Json(name = "customer") override val customer: CustomerDto?,
        @Json(name = "schedule") override val schedule: ScheduleDto?,
        @Json(name = "jobOffer") val jobOffer: JobOfferDto,
    ) : AdvertisementDto()

    /**
     * Chosen for the Obituary label, index 1 in the parent adapter's subtype options.
     */
    @JsonClass(generateAdapter = true)
    data class Obituary(
        @Json(name = "advertisementId") override val advertisementId: Int,
        @Json(name = "customer") override val customer: CustomerDto?,
        @Json(name = "schedule") override val schedule: ScheduleDto?,
        @Json(name = "obituary") val obituary: ObituaryDto,
    ) : AdvertisementDto()

    /**
     * Chosen for the DisplayAd label; the parent adapter also falls back to this class for any
     * index other than 0 or 1.
     */
    @JsonClass(generateAdapter = true)
    data class DisplayAd(
        @Json(name = "advertisementId") override val advertisementId: Int,
        @Json(name = "customer") override val customer: CustomerDto?,
        @Json(name = "schedule") override val schedule: ScheduleDto?,
        @Json(name = "htmlContent") val htmlContent: HtmlContentDto,
    ) : AdvertisementDto()
}
