/*
 * Marks onboarding as seen by sending OnboardingSeen to the view model's repository once; the
 * result is ignored and the passed scope is unused.
 */
package onboarding

import kotlinx.coroutines.CoroutineScope
import app.actions.OnboardingActions.OnboardingAction
import nl.selsaren.pubble.onboarding.ui.OnboardingViewModel

class OnboardingCompletedCoroutine(
    private val viewModel: OnboardingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.repository.invoke(
            OnboardingAction.OnboardingSeen
        )
    }
}
