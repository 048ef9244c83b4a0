/*
 * Shows a full-height bottom sheet listing selections of one type, publications or regions, loaded
 * by SelectorDialogViewModel. The view model's selector list feeds the adapter. Tapping a row
 * marks loading and persists the choice in the view model's scope. The view model's loading stream
 * then closes the sheet on success, or shows the error with a retry on failure. The retry button
 * reloads selectors, the title follows the view model's selector type, and a None type throws
 * while the view is being set up.
 */
package nl.selsaren.pubble.core.ui

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import app.config.SelectorType
import app.navigation.viewmodel.persistSelection
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import lambdas.bindLifecycle
import nl.selsaren.pubble.core_ui.R
import nl.selsaren.pubble.core_ui.databinding.FragmentSelectorDialogBinding
import nl.selsaren.pubble.core.viewmodels.SelectorDialogViewModel
import nl.selsaren.pubble.domain.model.Selection
import selector.SelectorAdapter
import uistate.LoadState

class SelectorDialogFragment : HiltSelectorDialogFragment() {

    /**
     * Binds the already inflated view via requireView, so it must not be read before onCreateView
     * returns.
     */
    private val binding: FragmentSelectorDialogBinding by this.bindLifecycle {
        FragmentSelectorDialogBinding.bind(requireView())
    }

    private val viewModel: SelectorDialogViewModel by viewModels()
    private val adapter: SelectorAdapter = SelectorAdapter(::onSelected)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_selector_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as BottomSheetDialog).behavior.apply {
            isHideable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        // A minimum height of the whole screen keeps the sheet full height even with few rows.
        binding.container.minimumHeight = Resources.getSystem().displayMetrics.heightPixels

        binding.toolbar.setNavigationOnClickListener { dismiss() }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        // Retry from the error view reloads the selectors.
        binding.actions.setActionsForButtons(viewModel::loadSelectors)

        when (SelectorType.fromValue(viewModel.selectorType.type)) {
            SelectorType.Publications -> {
                binding.toolbar.title =
                    getString(R.string.no_selection_publication)
            }

            SelectorType.Regions -> {
                binding.toolbar.title =
                    getString(R.string.region_selection_title)
            }

            SelectorType.None -> {
                // None has no title here; reaching it throws IllegalStateException.
                error("No type supplied, don't know what do with this selector")
            }
        }

        viewModel.loadingLiveData.observe(
            viewLifecycleOwner,
            ::onSelectionUpdated
        )

        viewModel.selectorLiveData.observe(viewLifecycleOwner, ::updateUi)
    }

    private fun onSelected(selection: Selection) {
        // Marks loading before persisting; the outcome comes back via loadingLiveData to
        // onSelectionUpdated.
        viewModel.loadingState.value = LoadState.Loading(false)
        viewModel.viewModelScope.launch {
            viewModel.persistSelection(selection)
        }
    }

    /**
     * A stored choice closes the dialog; a failed one shows the error with its retry.
     */
    private fun onSelectionUpdated(state: LoadState<Boolean>) {
        when (state) {
            is LoadState.Success -> dismiss()
            is LoadState.Failure -> {
                // Made visible here because updateUi may have hidden it after a successful load.
                binding.actions.isVisible = true
                binding.actions.showError(state.errorViewType)
            }
            is LoadState.Loading -> Unit
        }
    }

    /**
     * Lists the rows once loaded, or shows the error with its retry.
     */
    private fun updateUi(state: LoadState<List<Selection>>) {
        // Error actions show only on Failure and are hidden again once the state moves to Loading
        // or Success.
        binding.actions.isVisible = state is LoadState.Failure
        when (state) {
            is LoadState.Success -> adapter.submitList(state.data)
            is LoadState.Failure -> binding.actions.showError(state.errorViewType)
            is LoadState.Loading -> Unit
        }
    }
}
