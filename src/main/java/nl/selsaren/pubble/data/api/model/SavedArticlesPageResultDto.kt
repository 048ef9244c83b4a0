/*
 * Wraps one page of saved articles; the list stays null when the key is absent.
 */
package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedArticlesPageResultDto(
    @param:Json(name = "articles") val articles: List<SavedArticleDto>?,
)
