/*
 * Declares an analytics logger that can also update a user's third-party consent.
 */
package analytics2

import app.analytics2.AnalyticsEventLogger
import app.config.ConsentData
import app.config.UserAccount

interface ConsentHandler : AnalyticsEventLogger {

    /**
     *  update consent for third parties
     */
    fun updateConsent(
        user: UserAccount?,
        consent: ConsentData,
    )
}
