/*
 * Turns each upstream configuration into the item list of its "top" menu, emitting one list for
 * each configuration received.
 */
package app.repository2

import app.config.AppConfiguration
import app.config.MenuItem2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopMenuFlow(
    val upstream: Flow<AppConfiguration>
) : Flow<List<MenuItem2>> {
    override suspend fun collect(collector: FlowCollector<List<MenuItem2>>) {
        upstream.collect {
            // The name match ignores case and the first match wins. Null names never match, and no
            // match emits an empty list.
            val topMenuItems = it.menuConfiguration.menus.firstOrNull { menu ->
                "top" == menu.name?.lowercase()
            }?.items ?: listOf()
            collector.emit(topMenuItems)
        }
    }
}
