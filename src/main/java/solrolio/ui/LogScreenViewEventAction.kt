package solrolio.ui

import db.AnalyticsScreen
import nl.selsaren.pubble.solrolio.ui.SolroLioViewModel

internal suspend fun SolroLioViewModel.logScreenViewEvent(
    screen: AnalyticsScreen
) {
    // Screen views go through logConsentEvent, while the download event goes through logEvent.
    analytics.logConsentEvent(screen)
}
