/*
 * Push topic failures, each carrying the topic whose subscribe or unsubscribe failed.
 */
package nl.selsaren.pubble.core.exceptions

sealed class PushProviderException: Exception() {
    data class FailedToSubscribe(val topic: String) : PushProviderException()
    data class FailedToUnsubscribe(val topic: String) : PushProviderException()
}
