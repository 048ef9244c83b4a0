package consentsettings

/**
 * Which consent backend the app uses, with what that backend needs: Google's User Messaging
 * Platform (Ads), the consentmanager CMP (its code id, app name, server domain and language) or
 * the app's own cookie wall (Pubble).
 */
sealed class ConsentSettings {
    data object AdsSettings : ConsentSettings()

    data class CmpSettings(
        val id: String,
        val appName: String,
        val serverDomain: String,
        val language: String,
    ) : ConsentSettings()

    data object PubbleSettings : ConsentSettings()
}
