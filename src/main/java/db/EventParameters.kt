package db

import events.EventPayload

/**
 * Parameters of navigation events.
 */
sealed class EventParameters : EventPayload.Link {

    /** A tab of the bottom bar: its category is the link text, its action the link. */
    data class CategoryAction(val category: String, val action: String?) : EventParameters() {
        override val url: String? get() = action
        override val text: String get() = category
    }
}
