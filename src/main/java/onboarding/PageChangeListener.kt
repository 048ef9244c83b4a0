package onboarding

import androidx.viewpager2.widget.ViewPager2
import nl.selsaren.pubble.onboarding.ui.OnboardingFragment

class PageChangeListener(private val fragment: OnboardingFragment) : ViewPager2.e_2() {
    /**
     * Pushes each reported position into the view model's pageIndex.
     */
    override fun c(position: Int) {
        fragment.onboardingViewModel.pageIndex.k(position)
    }
}
