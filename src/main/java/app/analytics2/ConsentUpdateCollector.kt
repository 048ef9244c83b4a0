/*
 * Merges user and consent flows into AnalyticsUser values and forwards each one to the analytics
 * implementation's consent update.
 */
package app.analytics2

import app.actions.ConsentDataAction
import app.config.ConsentData
import app.config.UserAccount
import app.extensions.CoroutineUtils
import db.AnalyticsUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ConsentUpdateCollector(
    private val analytics: AnalyticsImpl
) {
    // Pairs each user update with the current consent data and hands the result to onUpdateConsent.
    suspend fun collect() {
        val users: Flow<UserAccount?> = analytics.userRepository.user
        val consents: Flow<ConsentData> = analytics.consentDataAction
            .handle(ConsentDataAction.ConsentDataRequest.GetConsentData)
        // combine waits for a first value from both flows, then emits again whenever either one
        // changes, using the other's latest value.
        val combined: Flow<AnalyticsUser> = combine(users, consents, ::AnalyticsUser)
        CoroutineUtils.collectFlow(combined, analytics::onUpdateConsent)
    }
}
