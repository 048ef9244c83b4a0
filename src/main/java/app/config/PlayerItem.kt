/*
 * Describes one playable item; only itemId is required, and the display fields and the date may be
 * null.
 */
package app.config

import java.util.Date

data class PlayerItem(
    val itemId: Int,
    val mediaTrackName: String?,
    val mediaImageUrl: String?,
    val mediaTrackListName: String?,
    val publicationDate: Date?
)
