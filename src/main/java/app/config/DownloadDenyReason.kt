package app.config

/**
 * Why an issue may not be downloaded.
 */
enum class DownloadDenyReason {
    /** The issue has not been bought. */
    Unpurchased,

    /** The user has no subscription. */
    Unsubscribed,

    /** The user's subscription has ended. */
    SubscriptionExpired,

    /** The metered (free) downloads are used up. */
    Metering,

    /** No reason was given. */
    Unknown,
}
