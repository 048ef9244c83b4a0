/*
 * Defines a suspending destination for general analytics events and consent screen events.
 */
package app.analytics2

import db.AnalyticsEvent
import db.AnalyticsScreen

interface AnalyticsSink {
    suspend fun logEvent(event: AnalyticsEvent)
    suspend fun logConsentEvent(event: AnalyticsScreen)
}
