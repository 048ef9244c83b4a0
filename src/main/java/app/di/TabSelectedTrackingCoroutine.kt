/*
 * Logs a "tabbar" navigation analytics event with the given category and action, sending an empty
 * category when none is given.
 */
package app.di

import db.AnalyticsEvent
import db.EventParameters
import nl.selsaren.pubble.MainActivity

internal suspend fun MainActivity.trackTabSelected(category: String?, action: String?) {
    analytics.logEvent(AnalyticsEvent.UserNavigationEvent("Tabbar".lowercase(), EventParameters.CategoryAction(category ?: "", action)))
}
