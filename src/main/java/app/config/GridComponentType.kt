package app.config

/**
 * How a grid component is shown. GridAdapter uses the ordinal as the view type, so the order of
 * the entries picks each component's view holder.
 */
enum class GridComponentType {
    Hero,
    Slider,
    Column,
    CollectionImageBanner,
    ImageBanner,
    AdMobBanner,
    AdManagerBanner,
    SectionHeader,
    OptOutBanner,
}
