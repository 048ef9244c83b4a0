package app.config

import nl.selsaren.pubble.dialogs.model.JsBridgeImageNode

/**
 * The events web content sends to open an app screen.
 */
sealed class JsBridgeEvent : Event {
    /**
     * Shows an image that opens a link when tapped.
     */
    data class ImageLinkDialog(
        val imageUrl: String?,
        val linkUrl: String?
    ) : JsBridgeEvent()

    /**
     * Opens the image gallery on these images.
     */
    data class ImageGallery(
        val images: List<JsBridgeImageNode>
    ) : JsBridgeEvent()
}
