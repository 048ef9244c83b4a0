package app.account.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import nl.selsaren.pubble.account.ui.AccountViewModel
import usecase.GetAppConfiguration

/** Emits the reading history flag of the app configuration; nothing is emitted on failure. */
fun isReadingHistoryEnabled(model: AccountViewModel): Flow<Boolean?> = flow {
    // On failure the flow completes empty, so collectors receive no value.
    model.getAppConfiguration(GetAppConfiguration.Params.Default)
        .onSuccess { emit(it.readingHistory.enabled) }
}
