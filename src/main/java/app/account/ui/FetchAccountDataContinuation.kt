/*
 * Collects the account state stream and, for each emission, updates the observed account and may
 * start a newsletter fetch.
 */
package app.account.ui

import app.extensions.collectFlow
import domain.AccountState
import kotlinx.coroutines.CoroutineScope
import nl.selsaren.pubble.account.ui.AccountViewModel
import usecase.ObserveAccountStateUseCase

/** Follows the account state, publishes the logged-in account and fetches newsletters when enabled. */
fun fetchAccountData(model: AccountViewModel): suspend CoroutineScope.() -> Unit = {
    model.observeAccountState(ObserveAccountStateUseCase.Params.Default).collectFlow { state ->
        val shouldFetchNewsletters = model.accountConfig.newslettersEnabled && state is AccountState.LoggedIn
        // Any state other than LoggedIn clears the account to null.
        model.account.value = (state as? AccountState.LoggedIn)?.account
        // Both the config flag and a logged-in state are required.
        if (shouldFetchNewsletters) {
            model.fetchNewsletters()
        }
    }
}
