package app.config

/**
 * A search keyword the user entered, as stored among the recent searches.
 */
data class Keyword(val keyword: String)
