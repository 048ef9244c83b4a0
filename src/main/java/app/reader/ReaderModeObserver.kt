/*
 * Stores the debug flag on the pager adapter, then notifies every item with the FramesContour
 * payload so each one gets a partial rebind.
 */
package app.reader

import nl.selsaren.newspaperreader.ui.reader.ReaderPagerAdapter

internal class ReaderModeObserver(private val adapter: ReaderPagerAdapter) : (Boolean) -> Unit {
    override fun invoke(debugEnabled: Boolean) {
        adapter.debugEnabled = debugEnabled
        adapter.notifyItemRangeChanged(0, adapter.itemCount, ReaderPagerAdapter.Payload.FramesContour)
    }
}
