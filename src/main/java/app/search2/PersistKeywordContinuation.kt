/*
 * Persists the search keyword through the view model's remote source; a failure is only logged,
 * with the cause's message or a fixed fallback text.
 */
package app.search2

import app.actions.PersistCommands
import app.config.Keyword
import app.logging.Logger
import nl.selsaren.pubble.search.ui.SearchViewModel

internal suspend fun SearchViewModel.persistCurrentKeyword(keyword: String) {
    remoteSource.execute(PersistCommands.PersistCommand.Persist(Keyword(keyword))).onFailure {
        Logger.logError(it, it.cause?.message ?: "Failed to persist searchKeyword")
    }
}
