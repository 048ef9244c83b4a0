package app.config

/**
 * An article that the web page asked to open, to be resolved into a route by its id and type.
 */
data class NavigationResult(
    val articleId: Int,
    val articleType: String,
)
