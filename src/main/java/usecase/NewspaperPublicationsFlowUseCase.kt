/*
 * Builds a paged stream of newspaper issues that restarts when the observed sort order changes.
 * NewspaperIssuesFlatMapper emits each order's pages on the default dispatcher.
 */
package usecase

import app.actions.ActionHandler
import app.actions.PagedIssuesRequest
import app.data2.ReaderPreferences
import app.data2.SettingsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flow
import androidx.paging.PagingData
import app.actions.PagedIssuesRequest.PagedIssues
import app.config.NewspaperItem

class NewspaperPublicationsFlowUseCase(
    val newspaperRepository: SettingsRepository,
    private val appPreferenceRepository: ReaderPreferences,
    val defaultDispatcher: CoroutineDispatcher
) : ActionHandler<PagedIssues, PagingData<NewspaperItem>> {


  /**
   * flatMapLatest cancels the previous inner flow when a new value arrives, so pages for an older
   * sort order stop once it changes.
   */
  override fun handle(params: PagedIssues): Flow<PagingData<NewspaperItem>> =
      appPreferenceRepository.observeSortOrder().flatMapLatest { region ->
        flow { NewspaperIssuesFlatMapper(this@NewspaperPublicationsFlowUseCase, params).invoke(this, region) }
            .flowOn(defaultDispatcher)
      }
}
