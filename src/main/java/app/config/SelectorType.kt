package app.config

/**
 * What a selector lists: the newspaper publications or the regions. [value] is the form the
 * configuration and the navigation arguments carry; None stands for "no selector".
 */
enum class SelectorType(@JvmField val value: String) {
    Publications("publications"),
    Regions("regions"),
    None("none");

    companion object {
        /**
         * The type whose value matches; an unknown or missing value gives None.
         */
        fun fromValue(value: String?): SelectorType = entries.firstOrNull { it.value == value } ?: None
    }
}
