/*
 * Shows the screen reached after registration succeeds. It hides the bottom navigation when the
 * view is created. The toolbar arrow pops one screen, and the button clears the whole register
 * flow.
 */
package nl.selsaren.pubble.account.ui.register

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import viewbinding.viewBinding
import nl.selsaren.pubble.account.R
import nl.selsaren.pubble.account.databinding.FragmentRegisterSuccessBinding
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import uistate.BottomNavState as BottomNavVisibility

class RegisterSuccessFragment : Fragment(R.layout.fragment_register_success) {

    private val mainViewModel by activityViewModels<MainViewModel>()
    private val binding by viewBinding(FragmentRegisterSuccessBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs on every view creation, so returning to this screen hides the bottom
        // navigation again.
        mainViewModel.consentState.value = BottomNavVisibility.NoBottomNavView
        binding.toolbar.setNavigationOnClickListener {
            // Pops only the top entry, unlike the button below, which also removes the register
            // screen.
            findNavController().popBackStack()
        }
        binding.button.setOnClickListener {
            // Clears the whole register flow from the back stack, landing on the screen that opened
            // the register screen.
            findNavController().popBackStack(R.id.registerFragment, true)
        }
    }
}
