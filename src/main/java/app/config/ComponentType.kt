package app.config

/**
 * The kind of a page component (componentSettings.type); the names are the API's values.
 */
enum class ComponentType {
    AdManagerBanner,
    AdMobBanner,
    List,
    Column,
    Hero,
    OptOutBanner,
    SectionHeader,
    ImageSlider,
}
