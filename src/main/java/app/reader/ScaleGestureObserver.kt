/*
 * Allows scale gestures on the reader view only while action mode is on.
 */
package app.reader

import nl.selsaren.newspaperreader.ui.reader.ReaderFragment

class ScaleGestureObserver(private val fragment: ReaderFragment) : (Boolean) -> Unit {
    override fun invoke(isActionMode: Boolean) {
        with(fragment.binding) {
            readerView.disableScaleGesture = !isActionMode
        }
    }
}
