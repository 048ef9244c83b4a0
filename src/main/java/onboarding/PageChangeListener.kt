/*
 * Forwards each ViewPager2 page selection into the onboarding view model's pageIndex as the
 * zero-based position of the page now shown.
 */
package onboarding

import androidx.viewpager2.widget.ViewPager2
import nl.selsaren.pubble.onboarding.ui.OnboardingFragment

class PageChangeListener(private val fragment: OnboardingFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.onboardingViewModel.pageIndex.setValue(position)
    }
}
