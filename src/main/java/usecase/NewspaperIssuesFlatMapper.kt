/*
 * Loads paged newspaper issues using the request's page size and category, and turns them into
 * hero, preview and header items through NewspaperIssuesFlow. Every page is then mapped through
 * NewspaperIssuesCombiner each time the settings flow emits. invoke suspends inside coroutineScope
 * until emitAll stops forwarding to the collector.
 */
package usecase

import app.actions.PagedIssuesRequest
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.config.Newspaper
import app.config.NewspaperItem
import app.config.Region
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.coroutineScope

class NewspaperIssuesFlatMapper(
    private val useCase: NewspaperPublicationsFlowUseCase,
    private val request: PagedIssuesRequest.PagedIssues,
) {
    suspend fun invoke(
        collector: FlowCollector<PagingData<NewspaperItem>>,
        region: Region?,
    ) = coroutineScope {
        val flow: Flow<PagingData<Newspaper>> = useCase.newspaperRepository
            .getNewspaperIssues(
                pageSize = request.pageSize,
                category = request.category,
            )

        // cachedIn keeps the loaded pages within this coroutineScope, so the combined flow can
        // reuse them across settings emissions; the cache ends when invoke returns.
        val issues: Flow<PagingData<NewspaperItem>> = NewspaperIssuesFlow(
            flow,
            useCase
        ).cachedIn(this)

        val settings = useCase.newspaperRepository.getSettings()

        collector.emitAll(
            combine(
                issues, settings
            ) { publications: PagingData<NewspaperItem>, settings ->
                publications.map(
                    NewspaperIssuesCombiner(settings)::invoke
                )
            }
        )
    }
}
