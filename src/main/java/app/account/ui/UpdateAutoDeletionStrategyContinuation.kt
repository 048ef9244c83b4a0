package app.account.ui

import kotlinx.coroutines.CoroutineScope
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy
import nl.selsaren.pubble.account.ui.AccountViewModel
import usecase.PersistDeletionStrategy

/** Stores the auto deletion strategy at the given position of the enum entries; the result is ignored. */
fun persistAutoDeletionStrategy(model: AccountViewModel, strategyIndex: Int): suspend CoroutineScope.() -> Unit = {
    val params = PersistDeletionStrategy.Params.Update(AutoDeletionStrategy.entries[strategyIndex])
    model.persistDeletionStrategy(params)
}
