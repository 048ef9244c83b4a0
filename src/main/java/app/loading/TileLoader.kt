package app.loading

/**
 * Loads the tiles of a page image; released when the page view is recycled.
 */
interface TileLoader {
    fun release()
}
