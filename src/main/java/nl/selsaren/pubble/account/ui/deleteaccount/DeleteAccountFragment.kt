/*
 * Drives the account deletion screen. Creating the view hides the bottom navigation, wires
 * up-navigation and logs a screen view. The delete button does not delete anything directly. It
 * asks AccountViewModel to show a dialog, and the confirmation appears when logoutState emits.
 * deleteState then moves the layout between loading and content, shows an error dialog on failure,
 * and on success navigates to accountDeletedFragment.
 */
package nl.selsaren.pubble.account.ui.deleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.fragment.callbacks.DeleteAccountHiltBase
import app.fragment.callbacks.DeleteAccountPlaceholderA
import app.fragment.callbacks.FragmentActionWrapper
import app.fragment.callbacks.FragmentTaskRunner
import kotlin.reflect.KProperty
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import db.AnalyticsScreen
import dialogs.showConfirmationDialog
import dialogs.showErrorDialog
import nl.selsaren.pubble.account.R
import nl.selsaren.pubble.account.databinding.FragmentDeleteAccountBinding
import nl.selsaren.pubble.account.ui.AccountViewModel
import uistate.AlertDialogState
import uistate.BottomNavState
import uistate.LoadState as ResultState
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core_ui.databinding.DialogNoConnectionBinding
import nl.selsaren.pubble.core_ui.error.ErrorViewType
import viewbinding.viewBinding

internal class DeleteAccountFragment : DeleteAccountHiltBase(R.layout.scroll_progress) {
    /**
     * Scoped to the activity so the bottom-nav state set here reaches the shared MainViewModel.
     * accountViewModel belongs to this fragment only.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    val accountViewModel by viewModels<AccountViewModel>()
    private val binding by viewBinding { FragmentDeleteAccountBinding.bind(requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set on every view creation so the bottom bar stays hidden while this screen is shown.
        mainViewModel.consentState.value = BottomNavState.NoBottomNavView
        val toolbar = binding.toolbar
        toolbar.setNavigationOnClickListener { Navigation.findNavController(toolbar).navigateUp() }

        // A tap only asks the view model. The dialog opens later through the logoutState observer
        // below.
        binding.deleteAccount.setOnClickListener { accountViewModel.showAlertDialog() }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // the handlers never reach binding without a view.
        accountViewModel.deleteState.observe(viewLifecycleOwner, ::handleDeleteAccountState)

        accountViewModel.logoutState.observe(viewLifecycleOwner, ::showAlertDialog)

        accountViewModel.logScreenViewEvent(AnalyticsScreen.DeleteAccount)
    }

    /**
     * Success navigates with an empty Bundle and no NavOptions. Failure shows a dialog and
     * restores the content. Loading hides the content.
     */
    private fun handleDeleteAccountState(state: ResultState<*>) {
        when (state) {
            is ResultState.Success -> {
                findNavController().navigate(R.id.accountDeletedFragment, Bundle(), null)
            }
            is ResultState.Failure -> {
                // A missing connection gets the custom no-connection layout, whose only button
                // just dismisses the dialog. Every other error shows the generic deletion-failed
                // message instead.
                if (state.errorViewType is ErrorViewType.NoConnectionErrorType) {
                    val context = requireContext()
                    val dialogBinding = DialogNoConnectionBinding.inflate(LayoutInflater.from(context))
                    val dialog = MaterialAlertDialogBuilder(context).setView(dialogBinding.root).create()
                    dialogBinding.backOrRetryButton.setOnClickListener { dialog.dismiss() }
                    dialog.show()
                    accountViewModel.logScreenViewEvent(AnalyticsScreen.NoConnectionAlertDialog)
                } else {
                    requireContext().showErrorDialog(getString(R.string.account_deletion_failed_error_message)) {}
                    accountViewModel.logScreenViewEvent(AnalyticsScreen.ErrorAlertDialog)
                }
                // Runs after either failure dialog, so the content and the delete button come back
                // and the user can try again.
                with(binding) {
                    contentLoader.isVisible = false
                    scrollView.isVisible = true
                    deleteAccount.isVisible = true
                }
            }
            is ResultState.Loading -> {
                // Hiding deleteAccount while loading means no second request can be started from
                // this screen.
                with(binding) {
                    contentLoader.isVisible = true
                    scrollView.isVisible = false
                    deleteAccount.isVisible = false
                }
            }
        }
    }

    /**
     * Emissions with show false are ignored, so only a true flag opens the confirmation and logs
     * it.
     */
    private fun showAlertDialog(state: AlertDialogState<*>) {
        if (state.show) {
            val context = requireContext()
            context.showConfirmationDialog(
                title = context.getString(R.string.delete_account_confirmation_title),
                message = context.getString(R.string.delete_account_confirmation_message),
                positiveButtonText = context.getString(R.string.delete_account_confirmation_positive),
                negativeButtonText = null,
                onClickPositiveButton = { FragmentTaskRunner(0, this).invoke() },
                onClickNegativeButton = { DeleteAccountPlaceholderA().invoke() },
                onDismissButtonClick = { FragmentActionWrapper(0, this).invoke() }
            )
            // Logged only when the confirmation dialog is actually shown.
            accountViewModel.logScreenViewEvent(AnalyticsScreen.WarningAlertDialog)
        }
    }


    companion object {
        @JvmField
        val bindingPropertyRefs: Array<KProperty<Any?>> = arrayOf(DeleteAccountFragment::binding)
    }
}
