/*
 * Records the app's calls to FirebaseAnalytics' logEvent, setUserProperty, setUserId, setConsent
 * and setAnalyticsCollectionEnabled. The records go into companion-object state that the tests
 * read and clear. Every instance method writes to the same companion fields, so calls from any
 * FirebaseAnalytics instance the app holds land in one place. That state outlives a test, so reset
 * has to run at its start.
 */
package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

// What the app hands to Firebase Analytics, kept where the test reads it: Robolectric runs this shadow
// in place of the library's calls (the measurement service they talk to is Play services, not here).
@Implements(FirebaseAnalytics::class)
class RecordedAnalytics {
    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        // A null params is stored as an empty Bundle, so readers can call getString or getInt on
        // any event without a null check.
        synchronized(events) { events += name to (params ?: Bundle()) }
    }

    @Implementation
    fun setUserProperty(name: String, value: String?) {
        synchronized(properties) { properties[name] = value }
    }

    @Implementation
    fun setUserId(id: String?) {
        userId = id
    }

    @Implementation
    fun setConsent(consent: Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>) {
        // Each call replaces the whole stored map, so tests see only the consent types of the
        // latest call.
        synchronized(this@RecordedAnalytics) { Companion.consent = consent }
    }

    @Implementation
    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    companion object {
        val events = mutableListOf<Pair<String, Bundle>>()
        val properties = mutableMapOf<String, String?>()
        @Volatile var userId: String? = null
        @Volatile var consent: Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> = emptyMap()
        @Volatile var collectionEnabled: Boolean? = null

        fun screenViews(): List<String> = synchronized(events) {
            // A screen_view without a screen name shows up as the string "null", because of
            // toString.
            events.filter { it.first == FirebaseAnalytics.Event.SCREEN_VIEW }.map { it.second.getString(FirebaseAnalytics.Param.SCREEN_NAME).toString() }
        }

        fun reset() {
            synchronized(events) { events.clear() }
            synchronized(properties) { properties.clear() }
            userId = null
            consent = emptyMap()
            collectionEnabled = null
        }
    }
}
