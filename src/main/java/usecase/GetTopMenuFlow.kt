package usecase

import app.config.MenuItem2
import app.config.TopMenuItem
import app.mapping.filterKnownItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the menu items that the UI receives from the API to the menu items that the UI can display.
 *
 * @see MenuItem2
 */
class GetTopMenuFlow(
    private val upstream: Flow<List<MenuItem2>>
) : Flow<List<TopMenuItem>> {

    /**
     * Each collect starts a new collection of upstream, so every collector gets its own mapping of
     * each emitted list.
     */
    override suspend fun collect(collector: FlowCollector<List<TopMenuItem>>) {
        upstream.collect(TopMenuCollector(collector))
    }

    private class TopMenuCollector(
        private val collector: FlowCollector<List<TopMenuItem>>
    ) : FlowCollector<List<MenuItem2>> {
        override suspend fun emit(value: List<MenuItem2>) {
            // Items that filterKnownItems rejects are dropped before mapping; an empty or fully
            // filtered list is still emitted as an empty list.
            val mappedMenuItems = value
                .filterKnownItems()
                .map { TopMenuItem(name = it.name, path = it.path, type = it.type) }
            collector.emit(mappedMenuItems)
        }
    }
}
