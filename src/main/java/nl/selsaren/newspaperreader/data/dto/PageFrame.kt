package nl.selsaren.newspaperreader.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An article frame on an issue page. article_id, id, type, rel, images and regions are required;
 * "order" is not a constructor argument, and PageFrameJsonAdapter sets it only when the key is read.
 */
@JsonClass(generateAdapter = true)
data class PageFrame(
    @Json(name = "url") val url: String?,
    @Json(name = "article_id") val articleId: String,
    @Json(name = "article_image") val articleImage: String?,
    @Json(name = "article_author") val articleAuthor: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String,
    @Json(name = "urn") val urn: String?,
    @Json(name = "rel") val relativePath: String,
    @Json(name = "images") val images: List<PageFrameImage>,
    @Json(name = "regions") val regions: List<PageFrameRegion>
) {
    @Json(name = "order")
    var order: Int? = null
}
