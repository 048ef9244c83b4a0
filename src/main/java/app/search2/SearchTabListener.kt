/*
 * Turns a tab selection into a new category filter on the view model's resultState, which the
 * search flow then picks up; unselect and reselect do nothing.
 */
package app.search2

import com.google.android.material.tabs.TabLayout
import app.search.CategoryFilter
import model.FacetItem
import nl.selsaren.pubble.search.ui.SearchFragment

class SearchTabListener(val fragment: SearchFragment) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Every tab must carry a FacetItem tag, or this cast throws.
        val selectedCategory = tab.tag as FacetItem
        val viewModel = fragment.viewModel
        viewModel.resultState.value =
            CategoryFilter(selectedCategory.id, selectedCategory.name.orEmpty())
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
