/*
 * Extends the event logger with a method for pushing user and consent state.
 */
package app.analytics3

import app.analytics2.AnalyticsEventLogger
import app.config.ConsentData
import app.config.UserAccount

interface Tracker: AnalyticsEventLogger {

    fun updateUserAndConsent(user: UserAccount?, consent: ConsentData)

}
