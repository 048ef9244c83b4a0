/*
 * Reports zoom changes while an issue view is loaded, and a scale of exactly 100 also shows the
 * navigation buttons.
 */
package nl.selsaren.newspaperreader.ui.reader

class ZoomChangeHandler(private val host: ReaderViewModel) : (Int) -> Unit {
    override fun invoke(scale: Int) {
        host.issueView.value?.let {
            if (scale == 100) {
                host.showNavigationButtons()
            }
            host.readerEventsTracker.onZoomChanged(scale, it)
        }
    }
}
