/*
 * Keeps only tracking and flag actions: from each incoming list it takes the first element, saves
 * it through the mapper's repository and forwards it, and forwards null for anything else or for
 * an empty list.
 */
package usecase

import app.config.NavigationAction as AppEvent
import app.config.NavigationAction as Event
import kotlinx.coroutines.flow.FlowCollector

internal class EventsMapCollector<T>(
    private val upstream: FlowCollector<Event?>,
    private val mapper: GetEvents,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val converted = (value as List<*>).firstOrNull() as Event?

        if (converted != null && ((converted is AppEvent.Tracking) || (converted is AppEvent.Flag))) {
            mapper.repository.setValue(converted)

            return@emit upstream.emit(converted)
        } else {
            return@emit upstream.emit(null)
        }
    }
}
