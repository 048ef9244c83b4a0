/*
 * Turns an account error dialog state into a shown error dialog for the account fragment and
 * records a screen-view analytics event; states whose show flag is false are ignored.
 */
package app.account.ui

import app.account.model.AccountErrorType
import app.analytics.AnalyticsScreen
import app.dialogs.DialogHelper
import app.podcast.ui.ScreenLambda
import uistate.AlertDialogState
import nl.selsaren.pubble.account.ui.AccountFragment

class AccountFragmentEventHandler(
    private val accountFragment: AccountFragment
) : (AlertDialogState<AccountErrorType>) -> Unit {

    override fun invoke(state: AlertDialogState<AccountErrorType>) =
        with(accountFragment) {
            if (state.show) {
                val errorType = state.value
                // A missing error type yields a null message, which is handed to the dialog helper
                // as is.
                val message = when (errorType) {
                    null -> null
                    AccountErrorType.GeneralError -> getString(R.string.accounts_unknown_error_message)
                    AccountErrorType.PaymentError -> getString(R.string.accounts_payment_unknown_error_error)
                }
                DialogHelper.showErrorDialog(this.requireActivity(), message, ScreenLambda(1, this))
                accountViewModel.logScreenViewEvent(AnalyticsScreen.ErrorAlertDialog)
            }
        }
}
