/*
 * Keeps selectorState in step with the saved regions and the region preference. Each combined
 * emission becomes marked selectors, published as success or as a no-results failure.
 */
package app.navigation.viewmodel

import app.actions.PreferenceFetchActions
import app.actions.RegionsActions
import app.config.Selector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import nl.selsaren.pubble.core.viewmodels.SelectorDialogViewModel
import nl.selsaren.pubble.core_ui.error.ErrorViewType
import uistate.LoadState

internal suspend fun SelectorDialogViewModel.fetchRegions() {
    // combine waits until both flows have emitted once, then re-runs the block with the latest
    // value of each whenever either emits.
    val selectorsFlow = savedSource(RegionsActions.RegionsAction.GetRegions).combine(
        getRegionPreference(PreferenceFetchActions.PreferenceFetchAction.GetPreference),
    ) { regions, selectedRegion ->
        val selectors = regions.map { Selector(it.name, it) }
        markSelected(selectors, selectedRegion?.let { region -> Selector(region.name, region) })
    }
        .catch { selectorState.setValue(LoadState.Failure(ErrorViewType.GenericErrorType)) }
    // collectLatest suspends until the combined flow completes or fails.
    selectorsFlow.collectLatest { selectors ->
        selectorState.setValue(
            if (selectors.isEmpty()) {
                LoadState.Failure(ErrorViewType.NoResultsErrorType())
            } else {
                LoadState.Success(selectors)
            },
        )
    }
}
