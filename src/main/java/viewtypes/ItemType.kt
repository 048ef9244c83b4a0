package viewtypes

/**
 * The layouts of a teaser column, as TeaserAdapter numbers them: small and large highlights and
 * podcasts, ads, image ads, and the default teaser.
 */
enum class ItemType {
    SmallHighlight,
    SmallPodcast,
    LargeHighlight,
    LargePodcast,
    Ad,
    ImageAd,
    Default,
}
