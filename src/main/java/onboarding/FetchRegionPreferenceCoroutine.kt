package onboarding

import app.actions.PreferenceFetchActions.PreferenceFetchAction
import app.extensions.collectEach
import nl.selsaren.pubble.onboarding.ui.SelectorSlideViewModel

class FetchRegionPreferenceCoroutine(
    private val viewModel: SelectorSlideViewModel
) {
    suspend fun invoke() {
        // Writes to the same mutableSelector as the publication fetch; a null region is passed on
        // as null.
        viewModel.regionPreference.invoke(
            PreferenceFetchAction.GetPreferenceFetch
        ).collectEach { region ->
            viewModel.mutableSelector.setValue(region?.name)
        }
    }
}
