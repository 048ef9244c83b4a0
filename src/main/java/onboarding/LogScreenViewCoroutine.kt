/*
 * Logs a consent event for the Onboarding analytics screen each time it runs; the passed scope is
 * not used.
 */
package onboarding

import kotlinx.coroutines.CoroutineScope
import db.AnalyticsScreen
import nl.selsaren.pubble.onboarding.ui.OnboardingViewModel

class LogScreenViewCoroutine(
    private val viewModel: OnboardingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.analytics.logConsentEvent(AnalyticsScreen.Onboarding)
    }
}
