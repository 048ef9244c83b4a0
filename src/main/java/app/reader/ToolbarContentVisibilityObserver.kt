package app.reader

import androidx.core.view.isVisible
import nl.selsaren.newspaperreader.ui.reader.ReaderFragment

class ToolbarContentVisibilityObserver(private val fragment: ReaderFragment) : (Boolean) -> Unit {
    override fun invoke(showContent: Boolean) {
        with(fragment.binding) {
            // This call on toolbarFilter runs before the visibility change; keep that order.
            n2.j_2.a(toolbarFilter, n2.d_2())

            toolbarContent.isVisible = showContent
        }
    }
}
