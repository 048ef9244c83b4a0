package nl.selsaren.pubble.podcast.ui.fragments

import androidx.core.view.isVisible
import nl.selsaren.pubble.core_ui.error.ErrorView
import uistate.LoadState

/**
 * The error view shows a failure and hides while loading or once loaded.
 */
fun ErrorView.setState(state: LoadState<*>) {
    if (state is LoadState.Failure) {
        isVisible = true
        showError(state.errorViewType)
    } else {
        isVisible = false
    }
}
