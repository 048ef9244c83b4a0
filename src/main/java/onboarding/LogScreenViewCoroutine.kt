package onboarding

import db.AnalyticsScreen
import nl.selsaren.pubble.onboarding.ui.OnboardingViewModel

class LogScreenViewCoroutine(
    private val viewModel: OnboardingViewModel
) {
    suspend fun invoke() {
        // Records the event under AnalyticsScreen.Onboarding, once per invoke call.
        viewModel.analytics.logConsentEvent(AnalyticsScreen.Onboarding)
    }
}
