package app.config

/**
 * How long the server keeps the read-articles history. value is the string the API sends and
 * receives (PUT v2/articles-read/retention-period, the account metadata) and the one stored in the
 * preferences; entries are in the order the settings dialog lists them.
 */
enum class ReadArticlesRetentionPeriod(val value: String) {
    OneWeek("OneWeek"),
    OneMonth("OneMonth"),
    ThreeMonths("ThreeMonths"),
    OneYear("OneYear");

    companion object {
        /**
         * Reads back a stored value; null when nothing matches.
         */
        fun fromString(value: String): ReadArticlesRetentionPeriod? = fromValue(value)

        /**
         * Maps the API's value; an empty or unknown value gives null, which clears the stored
         * period.
         */
        fun fromValue(value: String): ReadArticlesRetentionPeriod? = entries.firstOrNull { it.value == value }
    }
}
