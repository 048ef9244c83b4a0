/*
 * Shows the render mode picker as a fully expanded bottom sheet whose root view is a RecyclerView
 * fed by RenderModeAdapter. Option lists from RenderModePickerViewModel are submitted to the
 * adapter, and a value on its state makes the sheet dismiss itself. On dismissal the parent
 * fragment's ReaderViewModel is notified.
 */
package app.rendermode

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.observeConsumed
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import nl.selsaren.newspaperreader.R
import nl.selsaren.newspaperreader.ui.reader.ReaderViewModel
import nl.selsaren.newspaperreader.ui.reader.renderModePickerDismissed
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

class RenderModeBottomSheet : BottomSheetDialogFragment(), KoinComponent {

    /**
     * This view model is shared with the parent fragment, so the sheet must be shown as a child
     * fragment; otherwise requireParentFragment throws.
     */
    private val readerViewModel: ReaderViewModel by viewModel(ownerProducer = { requireParentFragment() })
    private val renderModeViewModel: RenderModePickerViewModel by viewModel()

    /**
     * The adapter is built on first use without locking, which relies on it being touched only
     * from the main thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        RenderModeAdapter(
            onItemClick = renderModeViewModel::renderModeSelected,
            onSave = renderModeViewModel::save
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_render_mode_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        renderModeViewModel.options.observe(viewLifecycleOwner) { adapter.submitList(it.options) }
        renderModeViewModel.state.observeConsumed(viewLifecycleOwner) { dismiss() }

        (view as RecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@RenderModeBottomSheet.adapter
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        (this as BottomSheetDialog).behavior.apply {
            // Skipping the collapsed state makes a downward drag hide the sheet instead of
            // stopping halfway.
            skipCollapsed = true
            isFitToContents = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The call is launched in the reader view model's scope rather than this fragment's, so it
        // is not tied to the lifecycle of the sheet being dismissed.
        readerViewModel.viewModelScope.launch { readerViewModel.renderModePickerDismissed() }
        super.onDismiss(dialog)
    }
}
