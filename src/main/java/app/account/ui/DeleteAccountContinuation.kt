package app.account.ui

import app.extensions.toErrorState
import uistate.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import nl.selsaren.pubble.account.ui.AccountViewModel
import usecase.DeleteAccountUseCase

/** Deletes the account and reports success or the mapped error state. */
fun deleteAccount(model: AccountViewModel): suspend CoroutineScope.() -> Unit = {
    model.deleteAccountUseCase(DeleteAccountUseCase.Params.None)
        .onSuccess { model.deleteAccountState.postValue(LoadState.Success(Unit)) }
        .onFailure { model.deleteAccountState.postValue(toErrorState(it)) }
}

/** The confirmation's coroutine: [deleteAccount] for the view model. */
class DeleteAccountContinuation(
    private val model: AccountViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = deleteAccount(model)(scope)
}
