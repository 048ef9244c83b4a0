package app.config

/**
 * The icon of a bottom menu entry; [value] is the icon name the app configuration uses.
 */
enum class MenuIcon(val value: String) {
    HOME("home"),
    SEARCH("search"),
    ALL("all"),
    WEATHER("weather"),
    MAP("map"),
    VIDEO("video"),
    LIVE("live"),
    HUURIE("huurie"),
    EVENT("event");

    companion object {
        /**
         * A missing or unrecognised icon name gives null, so the entry shows no icon.
         */
        fun fromValue(value: String?): MenuIcon? = entries.firstOrNull { it.value == value }
    }
}
