/*
 * Builds a cold flow of bottom menu items from the flow observed on the bookmark source.
 */
package usecase

import app.actions.MenuCommands
import app.actions.MenuCommands.MenuCommand
import app.config.BottomMenuItem
import app.data2.BookmarkSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetBottomMenu(private val menuRepository: BookmarkSource) : MenuCommands {

    override fun invoke(params: MenuCommand): Flow<List<BottomMenuItem>> {
        val menuItems = menuRepository.observeBookmarkCount()
        // Each collection subscribes again to the source flow and wraps the collector in a
        // BottomMenuMapper, so every upstream list arrives filtered and capped at five.
        return object : Flow<List<BottomMenuItem>> {
            override suspend fun collect(collector: FlowCollector<List<BottomMenuItem>>) {
                menuItems.collect(BottomMenuMapper(collector))
            }
        }
    }

}
