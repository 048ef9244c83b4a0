/*
 * Models the closed set of entries a reader list shows, each carrying an id and a display name: a
 * fixed empty placeholder, a section and a teaser.
 */
package nl.selsaren.newspaperreader.ui.reader

sealed class ReaderItem(
    open val id: String,
    open val name: String,
) {

    data object Empty : ReaderItem("01HRCDYWGTHGGXETJ2YNT6W8R8", "")

    data class Section(
        override val id: String,
        override val name: String,
    ) : ReaderItem(id, name)

    data class Teaser(
        override val id: String,
        val section: String,
        val thumbnail: String?,
        val label: String?,
        val number: Int,
    ) : ReaderItem(id, section) {
        /**
         * The base name always mirrors section, so a teaser's name changes with it.
         */
        override val name: String
            get() = section
    }

}
