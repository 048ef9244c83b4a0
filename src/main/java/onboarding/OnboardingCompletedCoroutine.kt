package onboarding

import app.actions.OnboardingActions.OnboardingAction
import nl.selsaren.pubble.onboarding.ui.OnboardingViewModel

class OnboardingCompletedCoroutine(
    private val viewModel: OnboardingViewModel
) {
    /**
     * Sends OnboardingSeen to the repository; one action per call, no result used.
     */
    suspend fun invoke() {
        viewModel.repository.invoke(
            OnboardingAction.OnboardingSeen
        )
    }
}
