/*
 * Sets up the My News screen once its view exists. It locks the activity's orientation, resets the
 * activity-shared consent state to its default, wires the toolbar menu items, then starts the
 * observers in the view's lifecycle scope.
 */
package nl.selsaren.pubble.mynews.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import app.extensions.lockOrientation
import kotlinx.coroutines.launch
import menus.updateVisibility
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.feature.mynews.R
import nl.selsaren.pubble.feature.mynews.databinding.FragmentMyNewsBinding
import uistate.BottomNavState as ConsentChoice
import viewbinding.viewBinding

internal class MyNewsFragment :
    BaseFragment(layoutRes = R.layout.fragment_my_news) {

    internal val myNewsViewModel = viewModels<MyNewsViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    internal val navigationViewModel by activityViewModels<NavigationViewModel>()
    internal val binding by viewBinding(FragmentMyNewsBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        requireActivity().lockOrientation()

        // postValue hands the change to the main thread, so observers may see Default only after
        // this method returns.
        mainViewModel.consentState.postValue(
            ConsentChoice.Default
        )

        binding.toolbar.menu.findItem(
            R.id.menu_mynews_edit
        ).apply {
            updateVisibility(true)
            setOnMenuItemClickListener {
                // Opens the manage sheet; returning true marks the click as handled.
                findNavController().navigate(
                    R.id.toManageMyNewsSheet
                )
                true
            }
        }
        binding.toolbar.menu.findItem(
            R.id.menu_mynews_logout
        ).setOnMenuItemClickListener {
            true
        }
        // Tied to the view lifecycle, so this coroutine is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { mynews.InitObserversContinuation(this@MyNewsFragment)(this)
        }
    }
}
