/*
 * Works like the publication fetch, but for regions. It collects the flow returned by
 * regionPreference for GetPreference and writes each region's name, or null, into mutableSelector.
 */
package onboarding

import kotlinx.coroutines.CoroutineScope
import app.actions.PreferenceFetchActions.PreferenceFetchAction
import app.extensions.collectEach
import nl.selsaren.pubble.onboarding.ui.SelectorSlideViewModel

class FetchRegionPreferenceCoroutine(
    private val viewModel: SelectorSlideViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.regionPreference.invoke(
            PreferenceFetchAction.GetPreference
        ).collectEach { region ->
            viewModel.mutableSelector.setValue(region?.name)
        }
    }
}
