package model

/**
 * Content shown as cards in a pager.
 */
sealed class CardContent {
    /**
     * The pages of a pager and the index of the one shown.
     */
    data class Selection<T>(
        val index: Int,
        val pages: List<T>
    ) : CardContent()
}
