/*
 * Reports a failure described only by a required, non-null message.
 */
package nl.selsaren.pubble.domain.exceptions

data class BusinessException(override val message: String) : Exception(message)
