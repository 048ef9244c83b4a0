package items

import app.teaser.TeaserKind

/**
 * One row of a teaser list. Its kind tells how the row is shown.
 */
abstract class ListItem {

    abstract val kind: TeaserKind

    /** The row's stable id. */
    abstract fun id(): Long

    /** The style the row's card is drawn in. */
    abstract fun cardStyle(): CardStyle

    fun teaserKind(): TeaserKind = kind

    fun style(): CardStyle = cardStyle()
}
