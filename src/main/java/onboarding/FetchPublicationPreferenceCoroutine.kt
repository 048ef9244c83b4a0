package onboarding

import app.actions.ReadPreferenceActions.ReadPreferenceAction
import app.extensions.collectEach
import nl.selsaren.pubble.onboarding.ui.SelectorSlideViewModel

class FetchPublicationPreferenceCoroutine(private val viewModel: SelectorSlideViewModel) {
    suspend fun invoke() {
        // A null snapshot is passed on as a null selector value, not skipped.
        viewModel.repository.invoke(ReadPreferenceAction.GetPreferenceSnapshot)
            .collectEach { pub ->
                viewModel.mutableSelector.setValue(pub?.name)
            }
    }
}
