/*
 * Keeps the image link dialog's views in step with the view model's UI state while the fragment is
 * at least started. Each new state either dismisses the dialog, is ignored while loading, or loads
 * the image and wires up the link. A link that is blank or fails to parse removes the link
 * controls; otherwise the parsed URL goes to the external link action.
 */
package app.ui.binding

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.extensions.doOnChange
import app.image.loadImage
import nl.selsaren.pubble.dialogs.model.ImageLinkDialogUiState
import nl.selsaren.pubble.dialogs.ui.ImageLinkDialogFragment

class ImageLinkObserverCoroutine(private val fragment: ImageLinkDialogFragment) {
    suspend fun run() {
        // repeatOnLifecycle restarts the block each time the fragment reaches STARTED and cancels
        // it when the fragment drops below that state, so states are not applied while it is
        // stopped.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.uiState.doOnChange {
                when (val uiState = it) {
                    is ImageLinkDialogUiState.Hidden -> {
                        fragment.dismiss()
                    }

                    is ImageLinkDialogUiState.Loading -> {
                        // Nothing to update while loading
                    }

                    is ImageLinkDialogUiState.Shown -> {
                        fragment.binding.image.loadImage(uiState.imageUrl)

                        val onLinkClickCallback = TextConsumer(0, fragment)
                        val hideLinkCallback = ImageLinkCallbackAdapter(fragment)
                        val externalLinkAction = ExternalLinkAction(
                            fragment,
                            onLinkClickCallback
                        )

                        val linkUrl = uiState.linkUrl
                        if (!linkUrl.isNullOrBlank()) {
                            runCatching { Uri.parse(linkUrl).toString() }
                                .onFailure { hideLinkCallback() }
                                .onSuccess { externalLinkAction(it) }
                        } else {
                            hideLinkCallback()
                        }
                    }
                }
            }
        }
    }
}
