package app.config

/**
 * The cell layout of a grid component, as the page configuration names it in "cellType".
 */
enum class GridComponentCellType {
    ArticleHighlightA,
    ArticleTeaserA,
    ArticleCenteredImageTeaserA,
    ArticleTeaserB,
    ArticleTeaserC,
    ArticleTeaserD,
    ArticleTeaserE,
    ArticleTeaserSliderA,
    ArticleTeaserSliderB,
    ArticleTeaserSliderC,
    ArticleTeaserSliderD,
    CalendarTeaserA,
    PodcastTeaserSliderA,
    PodcastChannelTypeA,
    PodcastEpisodeTypeA,
    SectionHeaderA,
    BannerImage,
    BannerAdMob,
    BannerAdManager,
    BannerOptOut,
    PodcastEpisodes,
    PodcastDetails,
    PodcastEpisodeDetails,
    JobListingTeaser,
}
