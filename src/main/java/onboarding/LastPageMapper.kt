package onboarding

import nl.selsaren.pubble.onboarding.ui.OnboardingViewModel

/**
 * Whether the pager index is on the last slide. Before the slides are known every index counts as
 * the last.
 */
class LastPageMapper(private val viewModel: OnboardingViewModel) : (Int) -> Boolean {
    override fun invoke(index: Int): Boolean = index >= (viewModel.regionState.value?.size?.minus(1) ?: -1)
}
