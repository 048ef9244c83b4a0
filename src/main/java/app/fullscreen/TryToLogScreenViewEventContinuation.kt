/*
 * Logs a screen view analytics event through the view model's analytics, using the view model's
 * title as the screen name.
 */
package app.fullscreen

import db.AnalyticsEvent
import analytics.AnalyticsParams
import nl.selsaren.pubble.fullscreenwebview.FullScreenWebViewViewModel

class TryToLogScreenViewEventContinuation(
	val viewModel: FullScreenWebViewViewModel
) {

	suspend operator fun invoke() {
		viewModel.analytics
				.logEvent(AnalyticsEvent.ScreenViewEvent(AnalyticsParams.Screen(viewModel.title)))
	}
}
