package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A dossier an article belongs to: id, name, image key and the e-paper page it starts on.
 */
@JsonClass(generateAdapter = true)
data class DossierDto(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "key") val key: String?,
    @Json(name = "pageNumber") val pageNumber: String?,
)
