package nl.selsaren.pubble.bootstrap.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import bootstrap.logic.LayoutFragment
import events.bind
import viewbinding.viewBinding as fragmentBinding
import nl.selsaren.pubble.bootstrap.R
import nl.selsaren.pubble.bootstrap.databinding.FragmentBootstrapBinding
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import uistate.BottomNavState
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import nl.selsaren.pubble.core_ui.error.ErrorViewType
import uistate.LoadState

class BootstrapFragment : LayoutFragment(R.layout.fragment_bootstrap) {

  private val mainViewModel: MainViewModel by activityViewModels()
  private val navigationViewModel: NavigationViewModel by activityViewModels()
  /**
   * Scoped to this fragment, unlike the two activity-scoped models shared with other screens.
   */
  private val bootstrapViewModel: BootstrapViewModel by viewModels()

  private val binding by fragmentBinding(FragmentBootstrapBinding::bind)

  companion object {
    /** The fragment's delegated properties, which the Java listeners of its screen name. */
    @JvmField
    val propertyReferences: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(BootstrapFragment::binding)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Hides the bottom navigation while bootstrapping.
    mainViewModel.consentState.value = BottomNavState.NoBottomNavView
    binding.errorView.setActionsForButtons(bootstrapViewModel::retry)
    // Observers use viewLifecycleOwner so they detach when the view is destroyed.
    bootstrapViewModel.resultState.observe(viewLifecycleOwner, ::onBootstrapStateChanged)
    bootstrapViewModel.events.bind(viewLifecycleOwner, ::onBootstrapEvent)
  }

  /**
   * The loader shows while a bootstrap run is going; a failed state shows the error view with its
   * retry button instead.
   */
  private fun onBootstrapStateChanged(state: LoadState<Unit>) {
    binding.contentLoader.isVisible = state is LoadState.Loading
    binding.errorView.isVisible = state is LoadState.Failure
    if (state is LoadState.Failure) {
      binding.errorView.showError(state.errorViewType)
    }
  }

  /**
   * With the configuration loaded the app goes on to its first screen; when it couldn't be loaded
   * the error view offers a retry, which runs the bootstrap again.
   */
  private fun onBootstrapEvent(event: BootstrapEventType) {
    when (event) {
      BootstrapEventType.CorrectlyRetrievedAppConfiguration -> {
        findNavController().navigateUp()
        // Runs in the navigation view model's scope: it outlives this screen and posts the
        // first screen's route.
        navigationViewModel.viewModelScope.launch { navigationViewModel.completeBootstrap() }
      }

      BootstrapEventType.FailureRetrieveAppConfiguration -> {
        binding.contentLoader.isVisible = false
        binding.errorView.isVisible = true
        binding.errorView.showError(ErrorViewType.NoConnectionErrorType)
      }
    }
  }
}
