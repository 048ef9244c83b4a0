package usecase

import app.config.BottomMenuItem
import app.config.MenuItem
import app.config.MenuItemType
import app.mapping.MenuItemMapper
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class BottomMenuMapper(
    private val downstream: FlowCollector<List<BottomMenuItem>>
) : FlowCollector<List<MenuItem>> {

    /**
     * Emits one list per upstream list, even when filtering leaves it empty.
     */
    override suspend fun emit(value: List<MenuItem>) {

        val bottomMenuItems =
            MenuItemMapper.filterKnownItems(value).map { item ->
                // Resource id of the matching bottom navigation entry, 0 when there is none
                val id = when (item.type) {
                    MenuItemType.BOOKMARKS -> 2131361887
                    MenuItemType.LOGOUT -> 2131362234
                    MenuItemType.LOGIN -> 2131362475
                    MenuItemType.HOME -> 2131362486
                    MenuItemType.CONTACTS -> 2131362529
                    MenuItemType.SETTINGS -> 2131362563
                    MenuItemType.SUMMARY -> 0
                    MenuItemType.EVENT -> 0
                    MenuItemType.NEWEST -> 0
                    MenuItemType.CMS -> 2131362457
                    MenuItemType.RECOMMENDATION -> 0
                }
                // Built for every known item, including those with id 0, which are removed next.
                BottomMenuItem(id, item.name, item.path, item.icon, item.type)
            }.filterResourceBottomMenuItems()
                .apply {
                    // The size is counted after zero ids are dropped. For example, 7 items with
                    // one 0 id give size 6, which logs the warning, and then the first 5 are kept.
                    if (size > maxBottomMenuItems) {
                        Logger.warning("Received $size BottomMenuItems when max is $maxBottomMenuItems.")
                    }
                }.take(5)

        downstream.emit(bottomMenuItems)
    }

    /**
     * Removes items that have no resource id attached
     */
    private fun List<BottomMenuItem>.filterResourceBottomMenuItems(): List<BottomMenuItem> {
        // The remaining items keep their order.
        return filter {
            it.id != 0
        }
    }

    private companion object {
        const val maxBottomMenuItems = 5
    }
}
