/*
 * Logs the forgot-password screen through the view model's analytics as a consent event.
 */
package forgotpassword

import db.AnalyticsScreen
import nl.selsaren.pubble.account.ui.forgotpassword.ForgotPasswordViewModel

internal suspend fun logScreenView(forgotPasswordViewModel: ForgotPasswordViewModel) {
    forgotPasswordViewModel.analytics.logConsentEvent(AnalyticsScreen.ForgotPassword)
}
