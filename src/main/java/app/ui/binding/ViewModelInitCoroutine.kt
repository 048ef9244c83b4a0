/*
 * Loads the gallery for the eventId held in saved state and publishes either Loaded or Closed. The
 * eventId must be present and non-null, otherwise IllegalArgumentException is thrown.
 */
package app.ui.binding

import app.actions.CacheAction
import nl.selsaren.pubble.dialogs.model.ImageGalleryDialogUiState
import nl.selsaren.pubble.dialogs.model.JsBridgeNode.ImageGallery
import nl.selsaren.pubble.dialogs.ui.ImageGalleryDialogViewModel

internal suspend fun ImageGalleryDialogViewModel.loadGallery() {
    if (!savedStateHandle.contains("eventId")) {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
    }
    val eventId = savedStateHandle.get<Int>("eventId")
        ?: throw IllegalArgumentException("Argument \"eventId\" of type integer does not support null values")
    // A failed request, or an entry of another type, becomes null through getOrNull and the safe
    // cast.
    val gallery = repository.invoke(request = CacheAction.CacheEntryRequest.GetCacheEntry(eventId)).getOrNull() as? ImageGallery
    // A missing or empty gallery closes the dialog instead of showing a pager with no pages.
    if (gallery == null || gallery.pages.isEmpty()) {
        mutableState.value = ImageGalleryDialogUiState.Closed()
    } else {
        mutableState.value = ImageGalleryDialogUiState.Loaded(gallery)
    }
}
