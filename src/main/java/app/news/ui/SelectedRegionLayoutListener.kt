/*
 * Writes the selected region's name into the binding's selectedRegion field after the next layout
 * of the view it is attached to, then detaches itself.
 */
package app.news.ui

import android.view.View
import nl.selsaren.pubble.news.databinding.FragmentNewsBinding as NewsBinding
import nl.selsaren.pubble.news.ui.NewsUiState as NewsfeedUiState

class SelectedRegionLayoutListener(
    private val binding: NewsBinding,
    private val state: NewsfeedUiState.Success
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first makes this run only once.
        view.removeOnLayoutChangeListener(this)
        binding.selectedRegion.setText(state.selectedRegion?.name)
    }
}
