package nl.selsaren.pubble.dialogs.model

/**
 * The image-link dialog's state: Initial before the event is looked up, Shown with the image to
 * load, Hidden when there is no image or the event could not be found.
 */
sealed class ImageLinkDialogUiState {
    /** Before the event is looked up; the dialog shows nothing yet, as while loading. */
    class Initial : Loading()

    open class Loading : ImageLinkDialogUiState()

    data class Shown(
        val imageUrl: String,
        val linkUrl: String?
    ) : ImageLinkDialogUiState()

    data class Hidden(
        val imageUrl: String? = null,
        val linkUrl: String? = null,
        val imageError: Throwable? = null
    ) : ImageLinkDialogUiState()
}
