package app.account.ui

import kotlinx.coroutines.CoroutineScope
import nl.selsaren.pubble.account.ui.AccountViewModel
import usecase.DeleteAllReadArticlesUseCase

/** Deletes all read articles; the result is ignored. */
fun deleteAllReadArticles(model: AccountViewModel): suspend CoroutineScope.() -> Unit = {
    model.deleteAllReadArticlesUseCase(DeleteAllReadArticlesUseCase.Params.None)
}
