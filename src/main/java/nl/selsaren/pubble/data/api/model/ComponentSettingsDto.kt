package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * How a page component is laid out: its type and cell type (the API's names), title, colours,
 * the number of articles and, for a column that continues, the token for its next articles.
 */
@JsonClass(generateAdapter = true)
data class ComponentSettingsDto(
    @Json(name = "type") val type: String,
    @Json(name = "cellType") val cellType: String?,
    @Json(name = "sectionTitle") val sectionTitle: String?,
    @Json(name = "pagePath") val pagePath: String?,
    @Json(name = "backgroundColor") val backgroundColor: String?,
    @Json(name = "foregroundColor") val foregroundColor: String?,
    @Json(name = "borderPosition") val borderPosition: String?,
    @Json(name = "numberOfArticles") val numberOfArticles: Int?,
    @Json(name = "appStyle") val appStyle: String?,
    @Json(name = "displayType") val displayType: String?,
    @Json(name = "loadMoreToken") val loadMoreToken: String?,
    @Json(name = "adUnitId") val adUnitId: String?,
    @Json(name = "adSize") val adSize: String?,
)
