/*
 * Feeds each UI state from the view model to the fragment's onUpdateUiState while its view
 * lifecycle is at least CREATED.
 */
package app.news.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import nl.selsaren.pubble.news.ui.NewsFragment

class NewsFragmentInitObservers(private val fragment: NewsFragment) {

    suspend fun invoke() {
        fragment.newsfeedViewModel.uiState.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            .collect(fragment::onUpdateUiState)
    }
}
