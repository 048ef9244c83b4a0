/*
 * Persists the keyword from a persist command by passing it to the notification API, and returns
 * that call's result unchanged to the caller.
 */
package usecase

import app.actions.PersistCommands
import app.actions.PersistCommands.PersistCommand
import app.data2.NotificationApi

class SearchKeywordUseCase(
    private val searchRepository: NotificationApi
) : PersistCommands {
    override suspend fun execute(command: PersistCommand.Persist) =
        searchRepository.persistSearchKeyword(command.keyword)
}
