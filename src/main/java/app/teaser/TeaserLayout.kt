package app.teaser

/**
 * The fixed layouts a teaser can be given.
 */
enum class TeaserLayout {
    Card,
}
