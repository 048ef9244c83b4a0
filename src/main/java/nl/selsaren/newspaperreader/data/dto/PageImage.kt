/*
 * Two required strings, href and rel, describing one page image.
 */
package nl.selsaren.newspaperreader.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageImage(
    @Json(name = "href") val href: String,
    @Json(name = "rel") val rel: String
)
