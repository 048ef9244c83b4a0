package model

/**
 * One image of a gallery opened from web content, as a gallery page shows it: where it is, its
 * caption and credit, and its place in the gallery. On a gallery card the caption is the title
 * and the credit the subtitle.
 */
data class CardImage(
    val url: String,
    val caption: String?,
    val credit: String?,
    val index: Int
) {
    val title: String?
        get() = caption

    val subtitle: String?
        get() = credit
}
