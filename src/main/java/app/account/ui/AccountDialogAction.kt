package app.account.ui

import db.AnalyticsScreen
import nl.selsaren.pubble.account.ui.AccountViewModel

/**
 * The account screen's choice dialogs' own actions (their originals are merged with other
 * screens' lambdas): 0 closes the auto-deletion choice, 1 the retention choice, any other kind
 * logs the dialog's screen view once it shows.
 */
class AccountDialogAction(private val kind: Int, private val model: AccountViewModel) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> model.mutableDialogVisible.value = false
            1 -> model.mutableNewsletterEnabled.value = false
            else -> model.logScreenViewEvent(AnalyticsScreen.ConfirmAlertDialog)
        }
    }
}
