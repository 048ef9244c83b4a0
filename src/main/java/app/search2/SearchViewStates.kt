package app.search2

import android.view.View
import androidx.core.view.isVisible
import app.config.Keyword
import app.search.SearchState
import com.google.android.material.tabs.TabLayout
import model.FacetItem
import nl.selsaren.pubble.search.R
import nl.selsaren.pubble.search.ui.SearchFragment
import uistate.LoadState

/**
 * The search screen's views for its state, as the view-state code of the search screen sets them
 * (ViewStateObserver, kind 0): the recent searches, their title and delete button only while no
 * results show and only when there are some; the results and their facet tabs only with results;
 * the loader only while loading.
 */
internal class SearchViewStates(private val root: View) {

    operator fun invoke(state: LoadState<SearchState>, recentSearches: List<Keyword>?) {
        val content = (state as? LoadState.Success)?.data
        val showRecentSearches = content is SearchState.RecentSearches && !recentSearches.isNullOrEmpty()
        val showResults = content == SearchState.SearchResults
        root.findViewById<View>(R.id.categories)!!.isVisible = showRecentSearches
        root.findViewById<View>(R.id.recent_searches_title)!!.isVisible = showRecentSearches
        root.findViewById<View>(R.id.delete_recent_searches_button)!!.isVisible = showRecentSearches
        root.findViewById<View>(R.id.results)!!.isVisible = showResults
        root.findViewById<View>(R.id.search_categories)!!.isVisible = showResults
        root.findViewById<View>(R.id.search_progress)!!.isVisible = state is LoadState.Loading
    }
}

/**
 * Shows the search's facets as the tabs of the results, each tagged with its facet; picking one
 * narrows the results to it (SearchTabListener).
 */
internal fun SearchFragment.showFacetTabs(facets: List<FacetItem>) {
    val tabs = requireView().findViewById<TabLayout>(R.id.search_categories)!!
    tabs.clearOnTabSelectedListeners()
    tabs.removeAllTabs()
    facets.forEach { facet ->
        tabs.addTab(tabs.newTab().setText(facet.name ?: getString(R.string.all_results, facet.count).substringBefore(" (")).setTag(facet), false)
    }
    tabs.addOnTabSelectedListener(SearchTabListener(this))
}
