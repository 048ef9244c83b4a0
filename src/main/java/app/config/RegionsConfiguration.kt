/*
 * Wraps a list of Region2 values, with no check for emptiness or duplicates.
 */
package app.config

data class RegionsConfiguration(
    val regions: List<Region2>
)
