package onboarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayoutMediator
import nl.selsaren.pubble.onboarding.databinding.FragmentOnboardingBinding

/**
 * Shows the onboarding slides: one page per slide layout, with the page indicator following the
 * pager.
 */
class RegionHandler(
    private val binding: FragmentOnboardingBinding,
    private val fragment: Fragment,
) : Observer<List<Int>> {

    override fun onChanged(value: List<Int>) {
        binding.pager.adapter = SlidesPagerAdapter(value, fragment.requireActivity())
        TabLayoutMediator(binding.pageIndicator, binding.pager) { _, _ -> }.attach()
    }
}
