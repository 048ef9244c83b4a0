package fontscale

/**
 * The article text sizes the font-scale dialog offers, smallest first; [value] is the text zoom in
 * percent that the preference stores (100, the default, is the normal size).
 */
enum class FontScale(val value: Int) {
    Small(75),
    Normal(100),
    Large(150)
}
