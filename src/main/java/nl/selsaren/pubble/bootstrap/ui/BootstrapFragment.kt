package nl.selsaren.pubble.bootstrap.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import bootstrap.logic.LayoutFragment
import events.bind
import lambdas.fragmentBinding
import nl.selsaren.pubble.bootstrap.R
import nl.selsaren.pubble.bootstrap.databinding.FragmentBootstrapBinding
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import uistate.BottomNavState

class BootstrapFragment : LayoutFragment(R.layout.fragment_bootstrap) {

  private val mainViewModel: MainViewModel by activityViewModels()
  private val navigationViewModel: NavigationViewModel by activityViewModels()
  /**
   * Scoped to this fragment, unlike the two activity-scoped models shared with other screens.
   */
  private val bootstrapViewModel: BootstrapViewModel by viewModels()

  private val binding by fragmentBinding(FragmentBootstrapBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Hides the bottom navigation while bootstrapping.
    mainViewModel.bottomNavState.value = BottomNavState.NoBottomNavView
    binding.errorView.setActionsForButtons(bootstrapViewModel::retry)
    // Observers use viewLifecycleOwner so they detach when the view is destroyed.
    bootstrapViewModel.resultState.observe(viewLifecycleOwner, ::onBootstrapStateChanged)
    bootstrapViewModel.events.bind(viewLifecycleOwner, ::onBootstrapEvent)
  }

}
