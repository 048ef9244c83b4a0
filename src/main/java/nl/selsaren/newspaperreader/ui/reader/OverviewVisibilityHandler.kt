/*
 * Showing the overview reveals the toolbar action and disables the back-press callback, and hiding
 * it does the reverse.
 */
package nl.selsaren.newspaperreader.ui.reader

import android.view.View

class OverviewVisibilityHandler(private val host: ReaderFragment) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        host.binding.toolbarAction.visibility = if (isVisible) View.VISIBLE else View.GONE
        host.backPressedCallback.isEnabled = !isVisible
    }
}
