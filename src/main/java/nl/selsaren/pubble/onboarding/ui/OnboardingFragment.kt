/*
 * Hosts the onboarding pager. It hides the bottom navigation and wires three floating buttons and
 * the back key to step pager.currentItem. It binds the view model's LiveData to handler objects
 * that update the view. The view model's pageLabel and isFirstPage feed the observers on the
 * floating buttons. Finishing navigates up and then starts the completion coroutine in the
 * activity-scoped MainViewModel, so that work is not tied to this fragment's own view model.
 */
package nl.selsaren.pubble.onboarding.ui

import bootstrap.logic.LayoutFragment
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import viewbinding.viewBinding
import consent.ConsentFabHandler
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import onboarding.OnboardingCompletedCoroutine
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.onboarding.databinding.FragmentOnboardingBinding
import onboarding.LogScreenViewCoroutine
import onboarding.PageChangeListener
import onboarding.RegionHandler
import search.SearchHandler
import uistate.BottomNavState

@AndroidEntryPoint
class OnboardingFragment : LayoutFragment(R.layout.fragment_onboarding) {

    internal val onboardingViewModel: OnboardingViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val binding: FragmentOnboardingBinding by viewBinding(FragmentOnboardingBinding::bind)
    /**
     * Always enabled, so every back press lands here. It steps one page back, and on page 0 the
     * press is consumed with no change.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            with(binding) {
                if (pager.currentItem > 0) {
                    pager.apply {
                        currentItem -= 1
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mainViewModel.consentState.value = BottomNavState.NoBottomNavView
        binding.pager.apply {
            registerOnPageChangeCallback(PageChangeListener(this@OnboardingFragment))
        }
        // Steps back a page; the guard keeps currentItem from going below 0.
        binding.fabAdd.setOnClickListener { if (binding.pager.currentItem > 0) binding.pager.currentItem -= 1 }
        // Steps forward. With no adapter the bound is -1, so nothing moves. With 3 pages, index 2
        // is the last one reachable.
        binding.fabDelete.setOnClickListener { if (binding.pager.currentItem < (binding.pager.adapter?.itemCount ?: 0) - 1) binding.pager.currentItem += 1 }
        // Navigates away first, then launches on MainViewModel's viewModelScope, which is
        // activity-scoped and so outlives this fragment and its OnboardingViewModel.
        binding.fabEdit.setOnClickListener { findNavController().navigateUp(); mainViewModel.viewModelScope.launch(block = OnboardingCompletedCoroutine(onboardingViewModel)) }
        with(onboardingViewModel) {
            regionState.observe(viewLifecycleOwner, RegionHandler(binding, this@OnboardingFragment))
            pageLabel.observe(viewLifecycleOwner, ConsentFabHandler(binding))
            // The back-stepping button is hidden while on the first page.
            isFirstPage.observe(viewLifecycleOwner) { binding.fabAdd.isVisible = !it }
            events.observe(viewLifecycleOwner, SearchHandler(binding))
            viewModelScope.launch(
                block = LogScreenViewCoroutine(viewModel = this),
            )
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as owner, so the callback only acts while the fragment is
        // started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

}
