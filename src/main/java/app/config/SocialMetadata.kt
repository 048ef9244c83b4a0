package app.config

/**
 * The sharing data of an article; imageUrl is also used as a podcast episode's image.
 */
data class SocialMetadata(
    val imageUrl: String?,
)
