package analytics

import android.view.MenuItem

/**
 * Binds a screen's state to a toolbar item: shown when the state says so, hidden otherwise.
 */
object MenuItemBinder {
    @JvmStatic
    fun bind(item: MenuItem?, visible: Boolean) = setMenuItemVisible(item, visible)
}
