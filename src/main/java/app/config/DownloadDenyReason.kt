package app.config

/**
 * Why an issue may not be downloaded.
 */
enum class DownloadDenyReason {
    /** The network is metered and downloads over it are not allowed yet: the user is asked first. */
    Metering,

    /** The user has no subscription. */
    Unsubscribed,

    /** The user's subscription has ended. */
    SubscriptionExpired,

    /** The metered (free) downloads are used up. */
    MeteredExhausted,

    /** No reason was given. */
    Unknown,
}
