/*
 * Records the ViewPager2 scroll state so that each page selection can tell whether it came from a
 * user fling. It reports the page and that flag to the view model. Only after a fling does it
 * bring the matching overview entry into view.
 */
package app.reader

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import nl.selsaren.newspaperreader.ui.reader.ReaderFragment

/**
 * Callback for page change event on [ViewPager2].
 */
class PageChangeCallback(private val fragment: ReaderFragment) : ViewPager2.OnPageChangeCallback() {
    private var lastState = ViewPager2.SCROLL_STATE_IDLE
    private var settling = false

    override fun onPageScrollStateChanged(state: Int) {
        // This is true only for a direct step from DRAGGING to SETTLING. A programmatic smooth
        // scroll goes from IDLE to SETTLING and leaves it false.
        settling = lastState == ViewPager2.SCROLL_STATE_DRAGGING && state == ViewPager2.SCROLL_STATE_SETTLING
        lastState = state
    }

    override fun onPageSelected(position: Int) {
        with(fragment) {
            viewModel.onPageSelected(position, settling)

            if (settling) {
                val layoutManager = binding.overview.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

                val desiredPosition = binding.readerView.readerData?.indexOfPage(position) ?: position
                // If nothing is fully visible, both ends are -1. With first -1, last -1 and
                // desired 3, the test is true and the list scrolls.
                if (firstVisibleItemPosition > desiredPosition || desiredPosition > lastVisibleItemPosition) {
                    binding.overview.scrollToPosition(desiredPosition)
                }
            }
        }
    }
}
