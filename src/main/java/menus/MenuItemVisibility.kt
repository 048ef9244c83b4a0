package menus

import android.view.MenuItem

/**
 * Shows or hides the menu item; a hidden item can't be clicked either.
 */
fun MenuItem.updateVisibility(visible: Boolean) {
    isVisible = visible
    isEnabled = visible
}
