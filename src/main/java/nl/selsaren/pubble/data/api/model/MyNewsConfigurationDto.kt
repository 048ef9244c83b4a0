package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Which my-news tabs the configuration enables.
 */
@JsonClass(generateAdapter = true)
data class MyNewsConfigurationDto(
    @Json(name = "savedArticlesEnabled") val savedArticlesEnabled: Boolean,
    @Json(name = "readingHistoryEnabled") val readingHistoryEnabled: Boolean,
)
