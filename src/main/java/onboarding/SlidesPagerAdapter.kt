/*
 * Supplies ViewPager2 with onboarding slide fragments from an ordered list of layout ids. The list
 * sets the slide count and order, and each id decides which fragment class its page builds.
 */
package onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class SlidesPagerAdapter(
    private val slideIds: List<Int>,
    fragmentActivity: FragmentActivity,
) : FragmentStateAdapter(
    fragmentActivity.supportFragmentManager,
    fragmentActivity.lifecycle,
) {
    override fun getItemCount(): Int = slideIds.size

    // The slide's layout id doubles as its view type.
    override fun getItemViewType(position: Int): Int {
        return slideIds[position]
    }

    /**
     * Builds a new fragment for the layout id at this position. An id outside the seven known
     * layouts throws, so any id added to slideIds needs a branch here.
     */
    override fun createFragment(position: Int): Fragment {
        return when (slideIds[position]) {
            R.layout.slide_welcome -> WelcomeSlideFragment()
            R.layout.slide_onboarding_info -> InfoSlideFragment()
            R.layout.slide_publication_selector -> SelectorSlideFragment()
            R.layout.slide_permission -> PermissionSlideFragment()
            R.layout.slide_progress -> ProgressSlideFragment()
            R.layout.slide_selection_thanks -> ThanksSlideFragment()
            R.layout.slide_preference_summary -> SummarySlideFragment()
            else -> error("Invalid layoutResId")
        }
    }
}
