/*
 * Exposes the preference store's flow as a stream of navigation actions, filtered by the kind of
 * request, and passes this object to each filter so that matched actions are written back through
 * its repository.
 */
package usecase

import app.actions.ArticleEventsAction
import app.actions.ArticleEventsAction.ArticleEventsRequest
import app.config.NavigationAction as Event
import app.data2.PreferenceStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

class GetEvents(
    val repository: PreferenceStore,
) : ArticleEventsAction {

    override fun handle(params: ArticleEventsRequest): Flow<Event> {
        return when (params) {
            ArticleEventsRequest.GetArticleEvents -> {
                val datastoreFlow = repository.getFlow()
                object : Flow<Event?> {
                    override suspend fun collect(collector: FlowCollector<Event?>) {
                        // This is the top-level EventsMapCollector, which keeps tracking and flag
                        // actions.
                        datastoreFlow.collect(EventsMapCollector(collector, this@GetEvents))
                    }
                }
            }

            ArticleEventsRequest.GetNavigationEvents -> {
                val datastoreFlow = repository.getFlow()
                EventsFlow(datastoreFlow, mapper = this)
            }
        }.filterNotNull()
    }
}
