package reader

import androidx.core.view.isVisible
import nl.selsaren.newspaperreader.ui.reader.ReaderFragment

/**
 * In fullscreen the toolbar and the section tabs are hidden, so the page has the whole screen.
 */
class ColorModeObserver(private val fragment: ReaderFragment) : (Boolean) -> Unit {
    override fun invoke(fullscreen: Boolean) {
        with(fragment.binding) {
            toolbar.isVisible = !fullscreen
            toolbarRoot.root.isVisible = !fullscreen
            sectionTabs.isVisible = !fullscreen
        }
    }
}
