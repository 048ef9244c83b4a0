/*
 * Holds the base URL for article rendering and an optional website URL.
 */
package app.config

data class ApiConfiguration(
    val articleRenderBaseUrl: String,
    val websiteUrl: String?,
)
