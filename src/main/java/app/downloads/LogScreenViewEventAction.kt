/*
 * Logs the given analytics screen event through the view model's analytics each time it is
 * invoked.
 */
package app.downloads

import db.AnalyticsScreen
import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewViewModel

class LogScreenViewEventAction(
    private val viewModel: DownloadsOverviewViewModel,
    private val event: AnalyticsScreen,
) {

    suspend operator fun invoke() {
        viewModel.analytics.logConsentEvent(event)
    }
}
