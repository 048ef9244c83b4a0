/*
 * Requests a remote refresh through settingsUseCase. Failure shows a generic error; success
 * reloads the selectors.
 */
package app.navigation.viewmodel

import app.actions.SourceCommands
import nl.selsaren.pubble.core.viewmodels.SelectorDialogViewModel
import nl.selsaren.pubble.core_ui.error.ErrorViewType
import uistate.LoadState

internal suspend fun SelectorDialogViewModel.refresh() {
    val result = settingsUseCase(SourceCommands.SourceCommand.Remote)
    if (result.isFailure) {
        selectorState.setValue(LoadState.Failure(ErrorViewType.GenericErrorType))
    }
    // loadSelectors runs only after a successful refresh, so a failure keeps its error state.
    result.onSuccess { loadSelectors() }
}
