/*
 * A no-argument callback that refreshes and reloads the navigation menu, the current navigation
 * state and the content in that order, within one coroutine in viewModelScope.
 */
package app.news.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nl.selsaren.pubble.news.ui.NewsfeedViewModel

class NewsfeedRefreshAction(private val viewModel: NewsfeedViewModel) :
    ()  -> Unit {


    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.refreshNavigationMenu()
            viewModel.loadNavigationMenu()
            viewModel.refreshCurrentNavigationState()
            viewModel.loadContent()
        }
    }
}
