/*
 * Identifies a playable media item by its type and integer id. It builds a URI string through
 * MediaUri and parses a "<type key>:<id>" string back into an id.
 */
package player

import analytics.MediaUri
import media.MediaType

sealed class MediaItemId {
    abstract val mediaItemId: Int

    abstract fun toUri(): String

    data class VoiceOver(override val mediaItemId: Int) : MediaItemId() {
        override fun toUri(): String = MediaUri.build(MediaType.VoiceOver, mediaItemId)
    }

    data class Podcast(override val mediaItemId: Int) : MediaItemId() {
        override fun toUri(): String = MediaUri.build(MediaType.Podcast, mediaItemId)
    }

    companion object MediaItemIdParser {

        fun parse(value: String): MediaItemId? {
            val parts = value.split(":")
            val mediaTypeValue = parts[0]
            val mediaItemIdValue = parts[1]

            // An unrecognised type key yields null. A value without a colon, or with a non-integer
            // id, throws instead.
            return when (MediaType.entries.firstOrNull { it.key == mediaTypeValue }) {
                MediaType.Podcast -> Podcast(mediaItemIdValue.toInt())
                MediaType.VoiceOver -> VoiceOver(mediaItemIdValue.toInt())
                else -> null
            }
        }
    }
}
