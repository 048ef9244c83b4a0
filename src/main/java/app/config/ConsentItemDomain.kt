package app.config

/**
 * One consent the cookie wall asks for; value identifies it, and isOptional is false for the
 * consents the app needs to work.
 */
data class ConsentItemDomain(
    val title: String,
    val text: String,
    val value: String,
    val isOptional: Boolean,
)
