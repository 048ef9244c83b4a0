package app.account.ui

import kotlinx.coroutines.CoroutineScope
import nl.selsaren.pubble.account.ui.AccountViewModel
import usecase.PersistMeteringPreference

/** Stores whether the metering warning is enabled; the result is ignored. */
fun updateMeteringWarning(model: AccountViewModel, enabled: Boolean): suspend CoroutineScope.() -> Unit = {
    model.persistMeteringPreference(PersistMeteringPreference.Params.Update(enabled))
}
