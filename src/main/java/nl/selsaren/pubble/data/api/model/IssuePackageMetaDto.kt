package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * How an e-paper edition is packaged (GET v2/Editions/{id}); hasNoType is true when it names no
 * package type.
 */
@JsonClass(generateAdapter = true)
data class IssuePackageMetaDto(
    @Json(name = "id") val id: String,
    @Json(name = "hasNoType") val hasNoType: Boolean,
    @Json(name = "type") val type: String?,
    @Json(name = "available") val available: Boolean? = null,
    @Json(name = "isAuthorized") val isAuthorized: Boolean? = null,
    @Json(name = "notAuthorizedReason") val notAuthorizedReason: String? = null,
    @Json(name = "downloadUrl") val downloadUrl: String? = null,
)
