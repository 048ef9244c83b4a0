package nl.selsaren.pubble.domain.exceptions

/**
 * No cached web-view event has the requested id.
 */
class EventCacheMissException(override val message: String) : Exception(message)
