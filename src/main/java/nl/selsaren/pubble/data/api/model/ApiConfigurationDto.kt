package nl.selsaren.pubble.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Api configuration from App configuration.
 *
 *  @property articleRenderBaseUrl base URL for rendering articles
 *  @property websiteUrl website URL
 *
 */
@JsonClass(generateAdapter = true)
data class ApiConfigurationDto(
    @Json(name = "articleRenderBaseUrl")val articleRenderBaseUrl: String,
    @Json(name = "websiteUrl")val websiteUrl: String
)
