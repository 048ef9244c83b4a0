/*
 * Turns each emitted list of menu items into at most five bottom navigation items and forwards
 * that list to the wrapped collector. Items first pass filterKnownItems, then each type gets a
 * fixed resource id, items whose id is 0 are dropped, a warning is logged when more than the
 * maximum remain, and the first five are kept in input order.
 */
package usecase

import app.config.BottomMenuItem
import app.config.MenuItem2 as MenuItem
import app.config.MenuItemType
import app.mapping.filterKnownItems
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class BottomMenuMapper(
    private val downstream: FlowCollector<List<BottomMenuItem>>
) : FlowCollector<List<MenuItem>> {

    override suspend fun emit(value: List<MenuItem>) {

        val bottomMenuItems =
            value.filterKnownItems().map { item ->
                // Resource id of the matching bottom navigation entry, 0 when there is none
                val id = when (item.type) {
                    MenuItemType.Agenda -> 2131361887
                    MenuItemType.FullScreenWebView -> 2131362234
                    MenuItemType.News -> 2131362475
                    MenuItemType.NewspaperOverview -> 2131362486
                    MenuItemType.Channel -> 2131362529
                    MenuItemType.PodcastOverview -> 2131362563
                    MenuItemType.Livestream -> 0
                    MenuItemType.GroupedSectionHead -> 0
                    MenuItemType.WebView -> 0
                    MenuItemType.Advertisements -> 0
                    MenuItemType.MyNews -> 2131362457
                    MenuItemType.Unknown -> 0
                }
                BottomMenuItem(id, item.name, item.path, item.icon, item.type)
            }.filterResourceBottomMenuItems()
                .apply {
                    // The warning only logs and does not stop the mapping: for example, seven
                    // items with ids log a warning, and then take(5) keeps the first five.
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
        // This drops every type mapped to 0 above, such as Livestream or WebView, so none of them
        // reach the downstream list.
        return filter {
            it.id != 0
        }
    }

    private companion object {
        const val maxBottomMenuItems = 5
    }
}
