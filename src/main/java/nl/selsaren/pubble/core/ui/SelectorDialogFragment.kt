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

class SelectorDialogFragment : BottomSheetDialogFragment() {

    /**
     * Built from requireView(), so the binding is only usable once onCreateView has returned a
     * view.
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
        // Uses the full display height so the sheet fills the screen even with few rows.
        binding.container.minimumHeight = Resources.getSystem().displayMetrics.heightPixels

        binding.toolbar.setNavigationOnClickListener { dismiss() }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        binding.actions.setActionsForButtons(viewModel::refresh)

        when (SelectorType.fromString(viewModel.selectorType.value)) {
            SelectorType.Theme -> {
                binding.toolbar.title =
                    getString(R.string.activity_selector_title_theme_channels)
            }

            SelectorType.Tag -> {
                binding.toolbar.title =
                    getString(R.string.activity_selector_title_tag_channels)
            }

            SelectorType.Channel -> {
                // Channel has no title here; reaching it throws IllegalStateException.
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
        viewModel.loadingState.value = LoadState.Loading(false)
        // Runs in viewModelScope, so persisting continues after the view is destroyed, until the
        // ViewModel is cleared.
        viewModel.viewModelScope.launch {
            persistSelection(selection, viewModel)
        }
    }

}
