package app.consent3

/**
 * Checks whether a key corresponds to a vendor consent identifier.
 */
object VendorConsentIdCheck : (String?) -> Boolean {
    override fun invoke(key: String?): Boolean {
        // Exact match only, so null and any other key give false.
        return key == "CMP_CONSENT_ID"
    }
}
