package app.extensions

import androidx.paging.PagingData
import androidx.paging.map
import app.config.Component
import app.config.ComponentMetaSettings
import app.model.GridComponent

/**
 * Turns each config component of a page into the grid row it is shown as.
 */
fun PagingData<Component>.toGridComponents(settings: ComponentMetaSettings): PagingData<GridComponent> {
    val mapper = GridComponentsWithContent(settings)
    return map { mapper(it) }
}
