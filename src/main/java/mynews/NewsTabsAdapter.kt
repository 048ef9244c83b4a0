/*
 * Supplies a ViewPager2 with one child fragment per tab. Pages are hosted by the given fragment's
 * child fragment manager and follow its lifecycle. The SavedArticles tab gets
 * SavedArticlesFragment, and every other tab gets ReadArticlesFragment.
 */
package mynews

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.config.MyNewsTab
import app.mynews.readarticles.ReadArticlesFragment
import app.mynews.teaser.SavedArticlesFragment

/**
 * Shows one page for each of the [tabs].
 */
class NewsTabsAdapter(
    fragment: Fragment,
    val tabs: List<MyNewsTab>,
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {
    override fun createFragment(position: Int): Fragment {
        val tab = tabs[position]
        return when (tab) {
            MyNewsTab.SavedArticles -> SavedArticlesFragment()
            else -> ReadArticlesFragment()
        }
    }

    override fun getItemCount(): Int = tabs.size
}
