/*
 * Shows the toolbar section selection icon only when the received flag reports multiple pages.
 */
package app.reader

import androidx.core.view.isVisible
import nl.selsaren.newspaperreader.ui.reader.ReaderFragment

class SectionIconVisibilityObserver(private val fragment: ReaderFragment) : (Boolean) -> Unit {
    override fun invoke(hasMultiplePages: Boolean) {
        with(fragment.binding) {
            toolbarSectionSelectionIcon.isVisible = hasMultiplePages
        }
    }
}
