package usecase

import app.actions.SearchCommands
import app.data2.NotificationApi
import kotlinx.coroutines.flow.Flow

internal class SearchUseCase(
    private val searchRepository: NotificationApi
) : SearchCommands {


  /**
   * The returned flow comes straight from the repository; nothing is mapped here.
   */
  override fun invoke(params: SearchCommand.Search): Flow<DataState<Search?>> {
    return searchRepository.observeList(null)
  }
}
