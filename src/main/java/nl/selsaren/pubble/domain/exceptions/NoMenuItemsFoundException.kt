/*
 * Reports that no menu items exist, keeping the looked-up name.
 */
package nl.selsaren.pubble.domain.exceptions

data class NoMenuItemsFoundException(val name: String): Exception("No MenuItems found for: $name")
