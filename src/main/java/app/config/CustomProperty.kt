package app.config

/**
 * A free key/value property of an article, for example a podcast episode's "Url" and "Duratie"
 * (duration in seconds, also given as number).
 */
data class CustomProperty(
    val key: String,
    val value: String?,
    val number: Int?,
)
