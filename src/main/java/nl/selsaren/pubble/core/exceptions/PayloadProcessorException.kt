/*
 * Closed set of payload-processing failures: an empty payload or a missing id.
 */
package nl.selsaren.pubble.core.exceptions

sealed class PayloadProcessorException : Exception(){
    data object EmptyPayload: PayloadProcessorException()

    data object MissingId: PayloadProcessorException()
}
