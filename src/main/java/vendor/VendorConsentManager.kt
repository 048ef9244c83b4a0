package vendor

/**
 * Hands the consent the user gave on to the services that need it (analytics, ads, partner ads).
 */
interface VendorConsentManager {

    /**
     * Reads the stored consent again and passes it to every service.
     */
    fun refresh()
}
