/*
 * Holds a plain podcast record whose image, description and base colour may be absent.
 */
package app.model

data class Podcast(
    val id: Int,
    val imageUrl: String?,
    val name: String,
    val description: String?,
    val baseColor: Int?
)
