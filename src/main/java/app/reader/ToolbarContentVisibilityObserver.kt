/*
 * Fades the toolbar content in or out with the received flag. The transition on toolbarFilter
 * begins before the visibility change, so that change is the one animated.
 */
package app.reader

import androidx.core.view.isVisible
import androidx.transition.Fade
import androidx.transition.TransitionManager
import nl.selsaren.newspaperreader.ui.reader.ReaderFragment

class ToolbarContentVisibilityObserver(private val fragment: ReaderFragment) : (Boolean) -> Unit {
    override fun invoke(showContent: Boolean) {
        with(fragment.binding) {
            TransitionManager.beginDelayedTransition(toolbarFilter, Fade())

            toolbarContent.isVisible = showContent
        }
    }
}
