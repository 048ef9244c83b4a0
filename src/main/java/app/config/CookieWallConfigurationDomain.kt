package app.config

/**
 * The configured cookie wall: whether it is shown, its texts, its version (a new version asks
 * again) and the consents it lists.
 */
data class CookieWallConfigurationDomain(
    val isEnabled: Boolean,
    val title: String,
    val text: String,
    val version: String,
    val consents: List<ConsentItemDomain>,
)
