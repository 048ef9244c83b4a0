package app.optout

import ads2.AdFetcher
import ads2.AdHttpClient
import ads2.AdServerUrl
import ads2.KeywordSource
import ads2.HttpAdFetcher
import analytics.ReloadHandlerRef
import app.state2.ScreenState
import android.content.Context
import android.content.SharedPreferences
import ads2.AdRequestor
import storage.StorageProvider
import timber.log.Timber

object OptOutAdvertising {

    private val settingsProvider: AdFetcher by lazy { HttpAdFetcher() }

    private val sdkInfoProvider by lazy { ScreenState() }

    private val storageProvider by lazy { StorageProvider() }

    var sharedPreferences: SharedPreferences? = null
    private var storage: ReloadHandlerRef? = null

    private var storageKey: String? = null

    // Instance to return
    private var instance: AdRequestor? = null

    /**
     * Builds the AdRequestor on the first call and returns that same one afterwards; later
     * contexts are ignored.
     */
    fun getInstance(context: Context): AdRequestor {

        if (instance == null) {

            // Reading the lazy properties here creates their values on first use.
            val provider = storageProvider
            val settings = settingsProvider

            if (storage == null) {
                if (sharedPreferences == null) {
                    // The application context keeps the cached preferences from holding on to a
                    // caller's activity.
                    sharedPreferences = context.applicationContext.getSharedPreferences(
                        "nl.selsaren.optoutadvertising.sdk",
                        Context.MODE_PRIVATE
                    )
                }
                // Existing preferences are reused, so only the ReloadHandlerRef is created here.
                storage = ReloadHandlerRef(sharedPreferences!!)
            }
            instance = AdRequestor(provider, settings, storage!!)
        }
        return instance!!
    }

    var publisherId: String? = null
        private set

    private var timeoutMs: Int = 0

    /**
     * Sets the publisher that requests to the opt-out service name, and their timeout.
     */
    fun initialize(publisherId: String, timeoutMs: Int) {
        this.publisherId = publisherId
        this.timeoutMs = timeoutMs
    }

    /**
     * Passes the user's TCF consent string on to the opt-out service, off the main thread. A
     * failed request is logged.
     */
    fun queryTcf(tcfString: String) {
        val url = AdServerUrl.buildPrebidUrl(
            KeywordSource.OptOutKeywords,
            mapOf("publisher" to publisherId.orEmpty(), "gdpr_consent" to tcfString)
        )
        BackgroundExecutor.executor.execute {
            runCatching {
                val connection = AdHttpClient.openConnection(url)
                connection.connectTimeout = timeoutMs
                connection.readTimeout = timeoutMs
                connection.requestMethod = "GET"
                try {
                    connection.responseCode
                } finally {
                    connection.disconnect()
                }
            }.onFailure { Timber.w(it, "Passing the TCF consent to the opt-out service failed") }
        }
    }

    /**
     * The ad SDK's state the ad loader reads (its HTTP client among it).
     */
    val adService: ScreenState
        get() = sdkInfoProvider

    /**
     * The app's own preferences, where the consent platform keeps the TCF consent the ad requests
     * carry; set by [consentStore].
     */
    var tcfPreferences: SharedPreferences? = null
        private set

    /**
     * The partner ad page script, once fetched; the next ad views use it without fetching again.
     */
    @Volatile
    var cachedScript: String? = null

    /**
     * The ad requestor ([getInstance]), after noting the app's preferences for the consent that
     * requests carry.
     */
    fun consentStore(context: Context): AdRequestor {
        val appContext = context.applicationContext
        tcfPreferences = appContext.getSharedPreferences("${appContext.packageName}_preferences", Context.MODE_PRIVATE)
        return getInstance(context)
    }
}
