package nl.selsaren.pubble.domain.exceptions

/**
 * Thrown when an action needs a signed-in user and no session exists. There is one instance, so
 * callers can compare with it.
 */
object NoUserException : Exception("No user is signed in")
