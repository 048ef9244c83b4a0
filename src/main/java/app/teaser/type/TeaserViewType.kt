package app.teaser.type

/**
 * The four teaser layouts of a single-teaser column: TeaserAdapter2 returns the ordinal as the view
 * type and turns it back into the entry.
 */
enum class TeaserViewType {
    PRIMARY_COMPACT,
    PRIMARY_LARGE,
    SECONDARY_SMALL,
    SECONDARY_LARGE,
}
