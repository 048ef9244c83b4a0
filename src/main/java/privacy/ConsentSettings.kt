package privacy

/**
 * A data collector whose collection follows the user's consent.
 */
interface ConsentSettings {
    fun setCollectionEnabled(enabled: Boolean)
}
