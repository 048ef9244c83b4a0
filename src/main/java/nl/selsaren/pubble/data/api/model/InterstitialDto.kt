package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An e-paper interstitial: the page it follows and the web page it shows.
 */
@JsonClass(generateAdapter = true)
data class InterstitialDto(
    @Json(name = "afterPageNumber") val afterPageNumber: Int,
    @Json(name = "contentUrl") val contentUrl: String,
)
