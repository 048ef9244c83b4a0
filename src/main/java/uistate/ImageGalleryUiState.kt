package uistate

import model.CardContent.Selection
import model.CardImage

/**
 * The image gallery's state: Idle until the gallery's images are known, then Page with the page
 * shown.
 */
sealed class ImageGalleryUiState {

    /**
     * The gallery's images with the shown page as their index, or null while there are none.
     */
    abstract fun selection(): Selection<CardImage>?

    data class Idle(val page: Int) : ImageGalleryUiState() {
        override fun selection(): Selection<CardImage>? = null
    }

    data class Page(
        val page: Int,
        val selection: Selection<CardImage>
    ) : ImageGalleryUiState() {
        override fun selection(): Selection<CardImage> = selection.copy(index = page)
    }
}
