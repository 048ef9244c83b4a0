/*
 * Shows the toolbar's render-mode action only when the received set holds at least two entries, so
 * an empty or one-entry set hides it.
 */
package app.reader

import androidx.core.view.isVisible
import nl.selsaren.newspaperreader.ui.reader.ReaderFragment

class ActionRenderModeObserver(private val fragment: ReaderFragment) : (Set<*>) -> Unit {
    override fun invoke(actionSet: Set<*>) {
        val isFramesMode = actionSet.size >= 2
        with(fragment.binding) {
            toolbarActions.actionRenderMode.isVisible = isFramesMode
        }
    }
}
