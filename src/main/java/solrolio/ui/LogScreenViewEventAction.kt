/*
 * Forwards an analytics screen to the view model's analytics through logConsentEvent. The class
 * wraps that call as a suspend function object taking a CoroutineScope, whose invoke calls the
 * extension.
 */
package solrolio.ui

import db.AnalyticsScreen
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import nl.selsaren.pubble.solrolio.ui.SolroLioViewModel

internal suspend fun SolroLioViewModel.logScreenViewEvent(
    screen: AnalyticsScreen
) {
    analytics.logConsentEvent(screen)
}

internal class LogScreenViewEventAction(
    private val viewModel: SolroLioViewModel,
    private val screen: AnalyticsScreen,
    private val continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.logScreenViewEvent(screen)
    }
}
