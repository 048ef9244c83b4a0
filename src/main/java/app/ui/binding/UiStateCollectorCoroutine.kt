/*
 * Renders every state the view model emits by passing it to onUpdateUiState.
 */
package app.ui.binding

import kotlinx.coroutines.flow.collect
import nl.selsaren.pubble.dialogs.ui.ImageGalleryDialogFragment

internal suspend fun ImageGalleryDialogFragment.collectUiState() {
    viewModel.state.collect { onUpdateUiState(it) }
}
