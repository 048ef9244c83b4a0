package app.consent3

/**
 * Checks whether a key is part of the IAB TCF consent data.
 */
object IabTcfConsentCheck : (String?) -> Boolean {
    override fun invoke(key: String?): Boolean {
        // A null key becomes an empty string, so it gives false.
        return key == "IABTCF_UserConsentRecordId" || key.orEmpty().startsWith("IABTCF_")
    }
}
