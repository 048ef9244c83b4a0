/*
 * Streams keyword suggestions from the notification API's searchKeywordsFlow. Each element is a
 * Result, so a failure arrives as a value in the flow.
 */
package usecase

import app.actions.SearchKeywordsFlowCommands
import app.data2.NotificationApi
import kotlinx.coroutines.flow.Flow
import app.config.Keyword

internal class SearchSuggestionsUseCase(
    private val searchRepository: NotificationApi
) : SearchKeywordsFlowCommands {

  override fun invoke(params: SearchKeywordsFlowCommands.SearchKeywordsFlowCommand): Flow<Result<List<Keyword>>> =
      searchRepository.searchKeywordsFlow()
}
