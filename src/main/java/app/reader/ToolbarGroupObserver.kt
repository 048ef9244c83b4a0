/*
 * In compressed mode, hides the toolbar group and picks one of two collapse-button images. The
 * transition begins on the reader layout before these changes and targets only toolbarFilter, so
 * only that view animates.
 */
package app.reader

import androidx.core.view.isVisible
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import nl.selsaren.newspaperreader.ui.reader.ReaderFragment

class ToolbarGroupObserver(private val fragment: ReaderFragment) : (Boolean) -> Unit {
    override fun invoke(compressedMode: Boolean) {
        with(fragment.binding) {
            TransitionManager.beginDelayedTransition(reader, AutoTransition().apply {
                addTarget(toolbarFilter)
            })

            if (compressedMode) collapseToolbar.setImageResource(2131231146) else collapseToolbar.setImageResource(2131231139)
            toolbarGroup.isVisible = !compressedMode
        }
    }
}
