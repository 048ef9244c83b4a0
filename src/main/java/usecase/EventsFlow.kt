/*
 * Turns a stream of stored navigation-action lists into one value per list. The first element of
 * each list is checked. If it is an article, navigate, tab or page-by-path action, it is saved
 * through the mapper's repository and emitted; otherwise null is emitted.
 */
package usecase

import app.config.NavigationAction as AppEvent
import app.config.NavigationAction as Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EventsFlow(
    private val upstream: Flow<List<Event>>,
    private val mapper: GetEvents,
) : Flow<Event?> {

    override suspend fun collect(collector: FlowCollector<Event?>) {
        upstream.collect(EventsMapCollector(collector, mapper))
    }

    class EventsMapCollector<T>(
        private val upstream: FlowCollector<Event?>,
        private val mapper: GetEvents,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // Each upstream value is cast to a List, and an empty list gives null.
            val converted = (value as List<*>).firstOrNull() as Event?

            if (converted != null && (
                    (converted is AppEvent.Article) ||
                    (converted is AppEvent.Navigate) ||
                    (converted is AppEvent.Tab) ||
                    (converted is AppEvent.PageByPath)
            )) {
                mapper.repository.setValue(converted)

                return@emit upstream.emit(converted)
            } else {
                return@emit upstream.emit(null)
            }
        }
    }
}
