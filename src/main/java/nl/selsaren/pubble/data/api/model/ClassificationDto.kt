package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Where an article is filed: its category, the dossiers (such as a podcast series) it belongs to
 * and its highlight flags.
 */
@JsonClass(generateAdapter = true)
data class ClassificationDto(
    @Json(name = "articleType") val articleType: String?,
    @Json(name = "category") val category: String?,
    @Json(name = "categoryId") val categoryId: Int,
    @Json(name = "dossiers") val dossiers: List<DossierDto>?,
    @Json(name = "isHighlighted") val isHighlighted: Boolean,
    @Json(name = "isMainNewsItem") val isMainNewsItem: Boolean,
    @Json(name = "isBreakingNews") val isBreakingNews: Boolean,
    @Json(name = "mainCategory") val mainCategory: String?,
)
