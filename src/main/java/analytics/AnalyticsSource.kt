package analytics

/**
 * Where an account was created from.
 */
sealed class AnalyticsSource {

    /** A subscription offer, by its id. */
    data class Subscription(val offerId: Int) : AnalyticsSource()
}
