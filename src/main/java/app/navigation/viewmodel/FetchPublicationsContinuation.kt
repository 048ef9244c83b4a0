/*
 * Fetches publications once and marks the one matching the stored preference. It then puts a
 * non-empty list, a no-results failure, or the mapped fetch error into selectorState.
 */
package app.navigation.viewmodel

import app.actions.ReadPreferenceActions
import app.config.Selector
import app.extensions.ResultWrappers
import kotlinx.coroutines.flow.firstOrNull
import nl.selsaren.pubble.core.viewmodels.SelectorDialogViewModel
import nl.selsaren.pubble.core_ui.error.ErrorViewType
import uistate.LoadState

internal suspend fun SelectorDialogViewModel.fetchPublications() {
    val result = selectorSource.getPublications()
    val publications = result.getOrNull()
    if (publications != null) {
        // firstOrNull takes only the first emitted preference, or null if the flow completes
        // empty; with null, no selector is passed to markSelected.
        val preference = regionSource(ReadPreferenceActions.ReadPreferenceAction.GetPreference).firstOrNull()
        val selectors = publications.map { Selector(it.name, it) }
        val selected = markSelected(selectors, preference?.let { Selector(it.name, it) })
        selectorState.setValue(
            if (selected.isEmpty()) {
                LoadState.Failure(ErrorViewType.NoResultsErrorType())
            } else {
                LoadState.Success(selected)
            },
        )
    }
    // This runs only for a failed fetch, so at most one of the two updates takes effect.
    result.exceptionOrNull()?.let { selectorState.setValue(ResultWrappers.toLoadState(it)) }
}
