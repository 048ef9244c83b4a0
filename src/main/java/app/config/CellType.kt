package app.config

/**
 * The cell layout a page component asks for (componentSettings.cellType); the names are the API's
 * values.
 */
enum class CellType {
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
