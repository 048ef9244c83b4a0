package app.config

/**
 * One media item of an article; key is the image key or URL that teasers take their thumbnail
 * from.
 */
data class Media(
    val key: String?,
)
