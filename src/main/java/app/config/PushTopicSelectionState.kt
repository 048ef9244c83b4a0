/*
 * Keeps the current and the previous Region choice, and both default to null when not given.
 */
package app.config

data class PushTopicSelectionState(
    val currentTopicSelection: Region? = null,
    val lastTopicSelection: Region? = null
)
