/*
 * Returns the gallery dialog to fullscreen two seconds after the system bars were shown.
 */
package app.ui.binding

import kotlinx.coroutines.delay
import nl.selsaren.pubble.dialogs.model.ImageGalleryDialogUiState
import nl.selsaren.pubble.dialogs.ui.ImageGalleryDialogViewModel

internal suspend fun ImageGalleryDialogViewModel.onDisplayedSystemBars() {
    delay(2000)
    // Switch back to fullscreen unless no gallery is loaded
    while (true) {
        // The compare-and-set loop retries if another writer changed the state in the meantime,
        // and stops without writing once no gallery is loaded.
        val current = mutableState.value
        val gallery = current.gallery() ?: break
        if (mutableState.compareAndSet(current, ImageGalleryDialogUiState.FullscreenChanged(gallery, fullscreen = true))) {
            break
        }
    }
}
