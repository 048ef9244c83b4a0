package onboarding

import app.actions.SelectionsCompletedActions.SelectionsCompletedAction
import app.extensions.collectEach
import nl.selsaren.pubble.onboarding.ui.OnboardingViewModel

class OnboardingStartCoroutine(
    private val viewModel: OnboardingViewModel
) {
    /**
     * Every Boolean emitted for SelectionsCompleted is forwarded to pendingEvent, in emission
     * order.
     */
    suspend fun invoke() {
        viewModel.preferences.invoke(
            SelectionsCompletedAction.SelectionsCompleted
        ).collectEach { event: Boolean ->
            viewModel.pendingEvent.setValue(event)
        }
    }
}
