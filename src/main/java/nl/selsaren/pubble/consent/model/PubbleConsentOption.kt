package nl.selsaren.pubble.consent.model

/**
 * One consent on the consent screen: id is the cookie-wall consent's value, name and description
 * its texts; enabled is false for a consent the user cannot switch off, checked whether it is
 * given.
 */
data class PubbleConsentOption(
    val id: String,
    val name: String,
    val description: String,
    val enabled: Boolean,
    val checked: Boolean,
)
