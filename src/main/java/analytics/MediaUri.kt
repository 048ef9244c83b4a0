package analytics

import media.MediaType

/**
 * Builds media ids of the form "type:id", such as "podcast:12" or "voiceover:34".
 */
object MediaUri {
    fun build(type: MediaType, id: Int): String = "${type.key}:$id"
}
