/*
 * Represents the rows of a newspaper list: a date header, a hero issue and preview issues. A
 * header takes its title from the date's toString, and the other rows use the newspaper id.
 */
package app.config

import java.util.Date
import reader.data.Download

sealed class NewspaperItem(val title: String) {
    data class Header(
        val date: Date,
    ) : NewspaperItem(title = date.toString())

    data class Hero(
        override val newspaper: Newspaper,
        override val downloadState: Download?,
    ) : NewspaperItem(title = newspaper.id)

    data class Preview(
        override val newspaper: Newspaper,
        override val downloadState: Download? = null,
        override val isSelected: Boolean = false,
    ) : NewspaperItem(title = newspaper.id)

    /**
     * Header keeps these defaults, so it has no newspaper, no download state and no selection.
     * Hero overrides only the first two, so its isSelected stays false.
     */
    open val newspaper: Newspaper? = null
    open val downloadState: Download? = null
    open val isSelected: Boolean = false
}
