/*
 * Shows the fragment's progress bar while the received flag is true and hides it otherwise.
 */
package app.reader

import androidx.core.view.isVisible
import nl.selsaren.newspaperreader.ui.reader.ReaderFragment

class ProgressVisibilityObserver(private val fragment: ReaderFragment) : (Boolean) -> Unit {
    override fun invoke(showProgress: Boolean) {
        with(fragment.binding) {
            progressbar.isVisible = showProgress
        }
    }
}
