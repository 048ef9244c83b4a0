/*
 * Turns a search command into a paged article stream by passing its searchRequest to observeList
 * and returning that flow.
 */
package usecase

import app.actions.SearchCommands
import app.data2.NotificationApi
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import app.config.Article

internal class SearchUseCase(
    private val searchRepository: NotificationApi
) : SearchCommands {


  override fun invoke(params: SearchCommands.SearchCommand.Search): Flow<PagingData<Article>> {
    return searchRepository.observeList(params.searchRequest)
  }
}
