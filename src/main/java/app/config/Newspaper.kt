/*
 * Describes one newspaper issue by id, thumbnail, publication date and optional image size.
 */
package app.config

import java.util.Date

data class Newspaper(
    val id: String,
    val thumbnailUrl: String,
    val publicationDate: Date,
    val imageWidth: Int?,
    val imageHeight: Int?,
)
