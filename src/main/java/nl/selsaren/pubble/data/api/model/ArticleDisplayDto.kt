package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Article display settings.
 *
 *  @property isLiveArticle whether the article is a live article
 *
 */
@JsonClass(generateAdapter = true)
data class ArticleDisplayDto(
    @Json(name = "isLiveArticle")val isLiveArticle: Boolean
)
