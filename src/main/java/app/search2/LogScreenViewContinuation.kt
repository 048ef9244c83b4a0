/*
 * Sends the Search screen to the view model's analytics through logConsentEvent; the given scope
 * only serves as the run receiver, so nothing is launched in it.
 */
package app.search2

import db.AnalyticsScreen
import nl.selsaren.pubble.search.ui.SearchViewModel
import kotlinx.coroutines.CoroutineScope

class LogScreenViewContinuation(private val viewModel: SearchViewModel)
{
  private val screenEvent = AnalyticsScreen.Search


  /**
   * Each call logs exactly one Search screen event.
   */
  suspend operator fun invoke(scope: CoroutineScope)
  {
    return scope.run {
      viewModel.analytics.logConsentEvent(screenEvent)
    }
  }


}
