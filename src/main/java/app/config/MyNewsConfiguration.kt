/*
 * Switches the reading-history and saved-articles features; both default to off.
 */
package app.config

data class MyNewsConfiguration(
    val readingHistoryEnabled: Boolean = false,
    val savedArticlesEnabled: Boolean = false,
)
