/*
 * Collects the SelectionsCompleted flow from the preferences source and copies every emitted
 * Boolean into pendingEvent, so pendingEvent holds the latest completion state emitted.
 */
package onboarding

import kotlinx.coroutines.CoroutineScope
import app.actions.SelectionsCompletedActions.SelectionsCompletedAction
import app.extensions.collectEach
import nl.selsaren.pubble.onboarding.ui.OnboardingViewModel

class OnboardingStartCoroutine(
    private val viewModel: OnboardingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.preferences.invoke(
            SelectionsCompletedAction.SelectionsCompleted
        ).collectEach { event: Boolean ->
            viewModel.pendingEvent.setValue(event)
        }
    }
}
