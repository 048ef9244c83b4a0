package app.news.ui

import androidx.lifecycle.viewModelScope
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import nl.selsaren.pubble.news.ui.NewsFragment

class NewsTabSelectedListener(private val newsFragment: NewsFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // The string template always gives a non-null string, even though the declared type is
        // nullable.
        val articleType: String? = "${tab.text}"
        newsFragment.newsfeedViewModel.apply {
            // Stored in the SavedStateHandle so the selected tab survives process recreation.
            savedStateHandle["tab"] = tab.position
            val isPrimaryTabSelected = tab.position == 0
            viewModelScope.launch {
                // Branches on the stored navigation state's tab position, not on the tab just
                // selected.
                if (getCurrentNavigationState().tabPosition == 0) {
                    // Loads the content of the primary newsfeed path, taken from between its
                    // braces.
                    loadContent(BuildConfig.PAGE_PATH_NEWSFEED_PRIMARY.subStringBetween("{", "}"))
                    if (isPrimaryTabSelected) {
                        loadNavigationMenu()
                    }
                    return@launch
                } else {
                    if (isPrimaryTabSelected) {
                        // On the primary tab, the navigation menu is filtered to this tab's
                        // article type.
                        loadNavigationMenu(FilterByCategory(SINGLE, articleType = articleType))
                    }
                    loadContent(articleType = articleType)
                    return@launch
                }
            }
        }
    }

    /**
     * Reselecting a tab does not reload content.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
