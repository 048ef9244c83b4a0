package items

/**
 * How a teaser's card is drawn: with its image, raised, or as text only, flat.
 */
enum class CardStyle(val elevationDp: Float) {
    Image(2f),
    TextOnly(0f);

    fun isTextOnly() = this == TextOnly
}
