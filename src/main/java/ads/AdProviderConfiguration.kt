package ads

/**
 * By default both the AdMob and opt-out providers stay disabled until their flags are set.
 */
data class AdProviderConfiguration(
        val adMobAppId: String = "ca-app-pub-3940256099942544~3347511713",

        /**
         * Use this flag to activate the AdMob provider
         */
        val isAdMobEnabled: Boolean = false,

        val optOutPublisherId: String = "8",

        val isOptOutEnabled: Boolean = false
)
