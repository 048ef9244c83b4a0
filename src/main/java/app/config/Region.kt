/*
 * Names a region with a header text; only websiteUrl may be null.
 */
package app.config

data class Region(
    val name: String,
    val header: String,
    val websiteUrl: String?
)
