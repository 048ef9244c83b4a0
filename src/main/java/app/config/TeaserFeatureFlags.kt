package app.config

/**
 * Which extras a teaser shows: for podcasts, the label and the badge. Both are on unless a
 * configuration turns them off.
 */
data class TeaserFeatureFlags(
    val hasLabel: Boolean = true,
    val hasBadge: Boolean = true,
)
