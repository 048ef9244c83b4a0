package app.account.ui

import kotlinx.coroutines.CoroutineScope
import nl.selsaren.pubble.account.ui.AccountViewModel
import usecase.PersistMeteringPreference

/** Stores whether the metering warning is enabled; the result is ignored. */
fun updateMeteringWarning(model: AccountViewModel, enabled: Boolean): suspend CoroutineScope.() -> Unit = {
    model.persistMeteringPreference(PersistMeteringPreference.Params.Update(enabled))
}

/**
 * The block AccountClickListener launches in the view model's scope for the metering switch.
 */
class UpdateMeteringWarningContinuation(
    private val model: AccountViewModel,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateMeteringWarning(model, enabled)(scope)
}
