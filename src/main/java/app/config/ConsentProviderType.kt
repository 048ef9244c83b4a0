package app.config

/**
 * The consent backend the app is configured with, by its configuration value: the consentmanager
 * CMP, Google's User Messaging Platform or the app's own cookie wall.
 */
enum class ConsentProviderType(@JvmField val value: String) {
    Cmp("Cmp"),
    Ads("Ads"),
    Pubble("Pubble");

    companion object
}
