/*
 * Converts each combined snapshot into grid components using its settings, runs the podcast
 * progress step on each one, and replaces _loadedPages with the result.
 */
package app.ui.fragments

import androidx.paging.map
import app.extensions.toGridComponents
import uistate.StatefulPagingData
import app.config.Component
import nl.selsaren.pubble.grid.ui.GridViewModel

fun GridViewModel.handlePagingData(data: StatefulPagingData<Component>) {
    val components = data.pagingData
    val settings = data.componentMetaSettings
    val result = components.toGridComponents(settings)
        .map { component -> HandlePagingDataCoroutine(data, component) }
    _loadedPages.value = result
}
