package model

/**
 * The article text sizes the font-size dialog offers.
 */
enum class FontScale {
    Normal,
    Large,
}
