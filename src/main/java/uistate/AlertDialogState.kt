/*
 * Pairs a dialog type of any kind with whether it is shown.
 */
package uistate

data class AlertDialogState<T>(
    val type: T,
    val show: Boolean,
)
