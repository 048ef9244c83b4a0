/*
 * Starts LogScreenViewEventAction for the given screen in viewModelScope, so it is cancelled with
 * the view model.
 */
package nl.selsaren.pubble.solrolio.ui

import androidx.lifecycle.viewModelScope
import db.AnalyticsScreen
import kotlinx.coroutines.launch
import solrolio.ui.LogScreenViewEventAction

internal fun SolroLioViewModel.log(screen: AnalyticsScreen) {
    viewModelScope.launch(block = LogScreenViewEventAction(this, screen, null))
}
