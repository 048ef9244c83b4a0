/*
 * Wraps a single gambling Boolean in a data class with value equality.
 */
package device

data class Rejections(
	val gambling: Boolean
)
