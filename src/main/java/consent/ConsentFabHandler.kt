package consent

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import nl.selsaren.pubble.onboarding.databinding.FragmentOnboardingBinding

/**
 * On the last slide the forward button gives way to the finish button.
 */
class ConsentFabHandler(private val binding: FragmentOnboardingBinding) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        binding.fabDelete.isVisible = !value
        binding.fabEdit.isVisible = value
    }
}
