package nl.selsaren.pubble.domain.exceptions

/**
 * A request failed because there is no network connection; message may be null.
 */
class NoConnectionException(override val message: String?) : Exception(message)
