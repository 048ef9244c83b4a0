package nl.selsaren.newspaperreader.ui.reader

/**
 * A row of the reader's text feed: a section title, an article teaser, or the closing link back to
 * the paper pages.
 */
sealed class Feed {
    abstract val id: String

    data class Section(
        override val id: String,
        val title: String,
    ) : Feed()

    /**
     * A teaser without an image shows its title only.
     */
    data class Teaser(
        override val id: String,
        val title: String,
        val imageUrl: String?,
    ) : Feed()

    data object Empty : Feed() {
        override val id: String = "empty"
    }
}
