/*
 * A plain value pairing a dialog title string with its message string.
 */
package nl.selsaren.pubble.core.model

data class AlertDialogState(
    val title: String,
    val message: String
)
