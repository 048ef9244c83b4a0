package app.config

/**
 * The bottom-menu tabs that a web page can select through the JS bridge, by their route.
 */
enum class MainTab(val route: String?) {
    News("news"),
    Newspaper("newspaper"),
    Podcast("podcast"),
    Unknown(null),
}
