/*
 * Invoking it posts the download overview route to the fragment's navigation view model.
 */
package solrolio.ui

import app.config.NavigationDestination
import nl.selsaren.pubble.solrolio.ui.SolroLioFragment

class NavigateHomeAction ( private val fragment: SolroLioFragment ): ()->Unit {
  override fun invoke() {
    fragment.navigationViewModel
      .value.postRoute(NavigationDestination.DownloadOverview)
  }
}
