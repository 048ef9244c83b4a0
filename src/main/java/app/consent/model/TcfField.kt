package app.consent.model

/**
 * The IAB TCF values a consent platform writes to the default shared preferences, by key.
 */
enum class TcfField(val key: String) {
    VendorConsents("IABTCF_VendorConsents"),
    PurposeConsents("IABTCF_PurposeConsents"),
    TcString("IABTCF_TCString"),
}
