/*
 * Builds the image link dialog's UI state from the cached event named by the dialog's eventId and
 * emits it into the given collector. A failed lookup emits a Hidden state that carries the error.
 */
package app.ui.binding

import app.config.NavigationAction
import app.config.imageUrl
import app.config.linkUrl
import kotlinx.coroutines.flow.FlowCollector
import nl.selsaren.pubble.dialogs.model.ImageLinkDialogUiState
import nl.selsaren.pubble.dialogs.ui.ImageLinkDialogViewModel
import app.actions.CacheAction

internal class ImageLinkUiStateFlow(private val model: ImageLinkDialogViewModel) {
    suspend fun collectInto(collector: FlowCollector<ImageLinkDialogUiState>) {
        model.repository(CacheAction.CacheEntryRequest.GetCacheEntry(model.args.eventId))
            .onSuccess { event ->
                val imageLink = event as NavigationAction.ImageLinkDialog
                val linkUrl = imageLink.linkUrl
                val imageUrl = imageLink.imageUrl

                // An image URL is required. With a null or empty one the state is Hidden even if a
                // link URL exists, so an image of "" with any link gives Hidden.
                val uiState = if (!imageUrl.isNullOrEmpty()) {
                    ImageLinkDialogUiState.Shown(imageUrl, linkUrl)
                } else {
                    ImageLinkDialogUiState.Hidden(imageUrl, linkUrl)
                }
                collector.emit(uiState)
            }.onFailure {
                collector.emit(
                    ImageLinkDialogUiState.Hidden(
                        imageError = it
                    )
                )
            }
    }
}
