/*
 * On each scroll event, it reads the first visible position and the last fully visible position.
 * It then cancels the view model's previous pageJob and starts a new one with these values, so
 * only the newest update is meant to finish.
 */
package app.reader

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import nl.selsaren.newspaperreader.ui.reader.ReaderFragment

class ScrollPositionListener(
        private val manager: LinearLayoutManager,
        private val fragment: ReaderFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        with(fragment.viewModel) {
            // Both positions are read before the launch, so the job uses this event's values.
            val visibleTopPosition = manager.findFirstVisibleItemPosition()
            val visibleBottomPosition = manager.findLastCompletelyVisibleItemPosition()
            pageJob?.cancel(null)
            pageJob = viewModelScope.launch {
                updatePagePosition(visibleTopPosition, visibleBottomPosition)
            }
        }
    }
}
