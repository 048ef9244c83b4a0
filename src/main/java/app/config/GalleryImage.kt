/*
 * One gallery image: its id, url, and optional alt text and caption.
 */
package app.config

data class GalleryImage(
    val id: Int,
    val url: String,
    val alt: String?,
    val caption: String?,
)
