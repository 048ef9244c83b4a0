package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One article as the API sends it (GET v1/Articles/GetArticle, page contents, search results,
 * saved and read articles). media and customProperties may be absent.
 */
@JsonClass(generateAdapter = true)
data class ArticleDto(
    @Json(name = "articleId") val articleId: Int,
    @Json(name = "articleType") val articleType: String,
    @Json(name = "classification") val classification: ClassificationDto,
    @Json(name = "displayDate") val displayDate: String,
    @Json(name = "headline") val headline: String,
    @Json(name = "intro") val intro: String?,
    @Json(name = "body") val body: String?,
    @Json(name = "media") val media: List<MediaDto>?,
    @Json(name = "metadata") val metadata: ArticleMetadataDto,
    @Json(name = "customProperties") val customProperties: List<CustomPropertyDto>?,
    @Json(name = "isPodcast") val isPodcast: Boolean,
    @Json(name = "classificationArticleType") val classificationArticleType: String?,
)
