package usecase

import app.actions.SearchActions
import app.data2.NotificationApi

/**
 * Use case for getting search results info
 * */
class GetSearchResultsInfo(private val searchRepository: NotificationApi) : SearchActions {

  /**
   * Gets the search results info for the keyword of [params]
   * */
  override suspend fun invoke(params: SearchActions.SearchAction.Search) = searchRepository.getSearchResultsInfo(params.keyword)
}
