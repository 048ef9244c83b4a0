package article

/**
 * The position of the shown image among the article's images, 1-based.
 */
data class ImageCollectionLabel(val current: Int, val total: Int)
