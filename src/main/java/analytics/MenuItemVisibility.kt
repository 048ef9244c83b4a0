package analytics

import android.view.MenuItem

/**
 * Shows or hides the menu item, when there is one.
 */
fun setMenuItemVisible(item: MenuItem?, visible: Boolean) {
    item?.isVisible = visible
}
