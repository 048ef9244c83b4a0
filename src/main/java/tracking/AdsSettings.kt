package tracking

/**
 * The ads data collector, whose collection follows the user's consent.
 */
interface AdsSettings {
    fun setCollectionEnabled(enabled: Boolean)
}
