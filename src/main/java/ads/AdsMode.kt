package ads

/**
 * Where the consent for ads is read from.
 */
sealed interface AdsMode {
    /** Google's User Messaging Platform decides. */
    data object UserMessaging : AdsMode

    /** The TCF string decides. */
    data object Tcf : AdsMode
}
