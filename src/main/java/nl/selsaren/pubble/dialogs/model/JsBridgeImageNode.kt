package nl.selsaren.pubble.dialogs.model

/**
 * One image of a gallery opened from web content: where it is, its caption and credit, and its
 * place in the gallery. On a gallery card the caption is the title and the credit the subtitle.
 */
data class JsBridgeImageNode(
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
