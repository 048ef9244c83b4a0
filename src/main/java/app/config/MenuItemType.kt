package app.config

/**
 * What a menu entry opens; [value] is the type name the app configuration uses.
 */
enum class MenuItemType(val value: String) {
    Channel("Channel"),
    News("News"),
    FullScreenWebView("FullScreenWebView"),
    Agenda("Agenda"),
    MyNews("MyNews"),
    Livestream("Livestream"),
    NewspaperOverview("NewspaperOverview"),
    PodcastOverview("PodcastOverview"),
    GroupedSectionHead("GroupedSectionHead"),
    WebView("WebView"),
    Advertisements("Advertisements"),
    Unknown("Unknown");

    companion object {
        /**
         * A missing or unrecognised type name gives [Unknown].
         */
        fun fromValue(value: String?): MenuItemType = entries.firstOrNull { it.value == value } ?: Unknown
    }
}
