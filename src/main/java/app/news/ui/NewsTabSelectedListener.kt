/*
 * Reacts to tab selection in the news fragment by recording the tab and loading the matching menu
 * item's path; other tab events are ignored.
 */
package app.news.ui

import androidx.lifecycle.viewModelScope
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import nl.selsaren.pubble.news.ui.NewsFragment
import nl.selsaren.pubble.news.ui.NewsUiState

class NewsTabSelectedListener(private val newsFragment: NewsFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        newsFragment.newsfeedViewModel.apply {
            // Stored before the state check, so the position is kept even when no path can be
            // found.
            savedStateHandle["tab"] = tab.position
            val path = (uiState.value as? NewsUiState.Success)?.menuItems?.getOrNull(tab.position)?.path ?: return
            viewModelScope.launch {
                TabSelectedCoroutine(this@apply, path, false).invoke()
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
