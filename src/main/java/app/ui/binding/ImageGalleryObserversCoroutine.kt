/*
 * Collects UI state only while the fragment is at least STARTED, and restarts collection each time
 * it starts again.
 */
package app.ui.binding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import nl.selsaren.pubble.dialogs.ui.ImageGalleryDialogFragment

internal suspend fun ImageGalleryDialogFragment.observeUiState() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectUiState()
    }
}
