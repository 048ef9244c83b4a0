/*
 * Payloads for list item updates: a selection flag, a selection-mode flag and a nullable download
 * state.
 */
package solrolio.ui

internal sealed class SolroLioAction {

    data class Selection(val isSelected: Boolean) : SolroLioAction()

    data class SelectionMode(val isAllowed: Boolean) : SolroLioAction()

    data class Download(
        val state: reader.data.Download?
    ) : SolroLioAction() {

    }

}
