package app.teaser

import viewtypes.ItemType

/**
 * How a teaser is shown: the kind decides how its image is scaled, which placeholder it gets and
 * which layout shows it.
 */
sealed class TeaserKind {

    /** Large teasers fill the card with their image. */
    open fun isLarge(): Boolean = false

    /** Compact teasers show a small image beside their text. */
    open fun isCompact(): Boolean = false

    /** The layout a teaser of this kind is shown in. */
    open fun viewType(): ItemType = if (isLarge()) ItemType.LargeHighlight else ItemType.Default

    data object Large : TeaserKind() {
        override fun isLarge() = true
    }

    data object Compact : TeaserKind() {
        override fun isCompact() = true
    }

    /** A teaser shown mainly as text, with at most a small image. */
    data object Text : TeaserKind()

    /** The highlighted teaser of a column. */
    data class Highlight(val large: Boolean) : TeaserKind() {
        override fun isLarge() = large
        override fun viewType() = if (large) ItemType.LargeHighlight else ItemType.SmallHighlight
    }

    /** A podcast episode's teaser. */
    data class Podcast(val large: Boolean) : TeaserKind() {
        override fun isLarge() = large
        override fun viewType() = if (large) ItemType.LargePodcast else ItemType.SmallPodcast
    }

    /** An ad between the teasers. */
    data object Ad : TeaserKind() {
        override fun viewType() = ItemType.Ad
    }

    /** An image ad between the teasers. */
    data object ImageAd : TeaserKind() {
        override fun viewType() = ItemType.ImageAd
    }

    /** A teaser shown in a fixed layout; partner content is marked as such. */
    data class Layout(val layout: TeaserLayout, val isPartnerContent: Boolean) : TeaserKind()

    /** A teaser of a column's first rank, compact or large. */
    data class Primary(val compact: Boolean) : TeaserKind() {
        override fun isCompact() = compact
        override fun isLarge() = !compact
    }

    /** A teaser of a column's second rank, compact or large. */
    data class Secondary(val compact: Boolean) : TeaserKind() {
        override fun isCompact() = compact
    }
}
