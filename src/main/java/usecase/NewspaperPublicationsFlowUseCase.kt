package usecase

import app.actions.ActionHandler
import app.actions.PagedIssuesRequest
import app.data2.ReaderPreferences
import app.data2.SettingsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn

internal class NewspaperPublicationsFlowUseCase(
    private val newspaperRepository: SettingsRepository,
    private val appPreferenceRepository: ReaderPreferences,
    private val defaultDispatcher: CoroutineDispatcher
) : ActionHandler<PagedIssues> {


  /**
   * flatMapLatest cancels the running fetch whenever a new sort order is emitted, so collectors
   * only see issues for the latest order.
   */
  override fun handle(params: PagedIssues): Flow<DataState<NewspaperIssuesResponse>> =
      appPreferenceRepository.observeSortOrder().flatMapLatest {
        // All three branches pass the same category, cursor and page size with caching off; only
        // the paging mode differs. flowOn moves the fetch, not the sort-order observation, onto
        // the default dispatcher.
        when (it) {
          SortOrder.Ascending -> newspaperRepository.fetchNewspaperIssuesFlow(
              category = params.category,
              cursor = params.cursor,
              mode = PagingMode.NewspaperIssuesAscending,
              pageSize = params.pageSize,
              cacheResults = false
          )
          SortOrder.Descending -> newspaperRepository.fetchNewspaperIssuesFlow(
              category = params.category,
              cursor = params.cursor,
              mode = PagingMode.NewspaperIssuesDescending,
              pageSize = params.pageSize,
              cacheResults = false
          )
          SortOrder.Keys ->
            newspaperRepository.fetchNewspaperIssuesFlow(
                category = params.category,
                cursor = params.cursor,
                mode = PagingMode.NewspaperIssuesKeys,
                pageSize = params.pageSize,
                cacheResults = false
            )
        }.flowOn(defaultDispatcher)
      }
}
