/*
 * Streams the stored publication preference into the selector view model. Each value emitted for
 * GetPreference is written to mutableSelector as its name, or as null when no publication is set.
 */
package onboarding

import kotlinx.coroutines.CoroutineScope
import app.actions.ReadPreferenceActions.ReadPreferenceAction
import app.extensions.collectEach
import nl.selsaren.pubble.onboarding.ui.SelectorSlideViewModel

class FetchPublicationPreferenceCoroutine(private val viewModel: SelectorSlideViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.repository.invoke(ReadPreferenceAction.GetPreference)
            .collectEach { pub ->
                viewModel.mutableSelector.setValue(pub?.name)
            }
    }
}
