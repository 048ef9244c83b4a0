package db

import events.EventPayload

/**
 * The parameters of an ad event.
 */
sealed class Payload : EventPayload.Ad {

    /** An ad known by its size ("320x50", or "320/50" for image ads); its position is not known. */
    data class AdSize(override val dimensions: String) : Payload() {
        override val position: String? = null
    }
}
