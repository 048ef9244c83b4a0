package app.account.ui

import app.extensions.collectFlow
import kotlinx.coroutines.CoroutineScope
import nl.selsaren.pubble.account.ui.AccountViewModel

/** Forwards every notification status change to the view model. */
fun fetchAccountStatus(model: AccountViewModel): suspend CoroutineScope.() -> Unit = {
    model.notificationStatus.observe().collectFlow { enabled ->
        model.notificationsEnabled.postValue(enabled)
    }
}
