/*
 * Holds one page as the list of components decoded from the components key.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageDto(
    @Json(name = "components") val components: List<ComponentDto>,
)
