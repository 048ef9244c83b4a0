package search

import androidx.lifecycle.Observer
import nl.selsaren.pubble.onboarding.databinding.FragmentOnboardingBinding

/**
 * Onboarding can be finished once the selections it asks for are made.
 */
class SearchHandler(private val binding: FragmentOnboardingBinding) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        binding.fabEdit.isEnabled = value
    }
}
