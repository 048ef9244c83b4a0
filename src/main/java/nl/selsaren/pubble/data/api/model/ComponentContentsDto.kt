package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * What a page component shows; each list is empty when the page was asked without contents.
 */
@JsonClass(generateAdapter = true)
data class ComponentContentsDto(
    @Json(name = "articles") val articles: List<ArticleDto>,
    @Json(name = "ads") val ads: List<AdvertisementDto>,
    @Json(name = "dossiers") val dossiers: List<DossierDto>,
)
