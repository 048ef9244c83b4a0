package app.teaser

/**
 * How a teaser is shown: the kind decides how its image is scaled and which placeholder it gets.
 */
sealed class TeaserKind {

    /** Large teasers fill the card with their image. */
    open fun isLarge(): Boolean = false

    /** Compact teasers show a small image beside their text. */
    open fun isCompact(): Boolean = false

    data object Large : TeaserKind() {
        override fun isLarge() = true
    }

    data object Compact : TeaserKind() {
        override fun isCompact() = true
    }

    /** A teaser shown mainly as text, with at most a small image. */
    data object Text : TeaserKind()
}
