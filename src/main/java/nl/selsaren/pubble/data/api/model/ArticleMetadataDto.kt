package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An article's access level, display flags, sharing data, related articles and alternative
 * URLs.
 */
@JsonClass(generateAdapter = true)
data class ArticleMetadataDto(
    @Json(name = "accessLevel") val accessLevel: String,
    @Json(name = "display") val display: ArticleDisplayDto?,
    @Json(name = "social") val social: SocialMetadataDto?,
    @Json(name = "relatedArticles") val relatedArticles: List<ArticleDto>?,
    @Json(name = "redirectUrl") val redirectUrl: String?,
    @Json(name = "appWebViewUrl") val appWebViewUrl: String?,
)
