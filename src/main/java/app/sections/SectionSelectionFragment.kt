/*
 * A bottom sheet that lists newspaper sections and highlights the one passed to newInstance. It
 * shares the parent fragment's ReaderViewModel. It observes the issue date and the page data,
 * which SelectableSectionsMapper turns into selectable items. Fullscreen mode is on while the view
 * exists. Taps go through SectionSelectedHandler, which reads the same viewModel and then
 * dismisses this sheet. The sheet opens expanded, and the list height is capped when the sheet
 * would fill the screen.
 */
package app.sections

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import app.model2.SelectableItem
import app.reader.SelectableSectionsMapper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import viewbinding.viewBinding
import kotlin.math.roundToInt
import nl.selsaren.newspaperreader.R
import nl.selsaren.newspaperreader.databinding.FragmentNewspaperSectionSelectionBinding
import nl.selsaren.newspaperreader.ui.reader.ReaderViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.KoinComponent

class SectionSelectionFragment : BottomSheetDialogFragment(), KoinComponent {

    private val initialSection: SelectableItem by lazy {
        // Throws IllegalStateException if the argument is missing, so the fragment must be created
        // through newInstance.
        checkNotNull(requireArguments().getParcelable<SelectableItem>(ARGUMENT_KEY_INITIAL_SECTION)) {
            "Missing required parcelable for key \"$ARGUMENT_KEY_INITIAL_SECTION\""
        }
    }

    internal val viewModel: ReaderViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Scoped to the parent fragment so the sheet and the reader screen share one instance.
        // requireParentFragment throws if there is no parent fragment.
        getViewModel<ReaderViewModel>(ownerProducer = { requireParentFragment() })
    }

    private val binding by viewBinding<SectionSelectionFragment, FragmentNewspaperSectionSelectionBinding> {
        // Binds the view already inflated in onCreateView, so it works only while that view
        // exists.
        FragmentNewspaperSectionSelectionBinding.bind(requireView())
    }

    private val sectionsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SectionListAdapter(SectionSelectedHandler(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_newspaper_section_selection, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        with(dialog.behavior) {
            // Together with STATE_EXPANDED, the sheet opens fully expanded and hides directly
            // instead of stopping in a collapsed state.
            skipCollapsed = true
            isFitToContents = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.formattedDate.observe(viewLifecycleOwner, ::updateIssueDateTextView)
        viewModel.newspaperDataView
            .map(SelectableSectionsMapper)
            .observe(viewLifecycleOwner, ::selectableSectionsChanged)
        // Switched on here and switched back off in onDestroyView.
        viewModel.fullscreenModeLive.value = true

        binding.sectionsRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = sectionsAdapter
            setHasFixedSize(true)
        }

        binding.root.run root@{
            // If the root has already been measured, the cap is applied now; otherwise
            // SectionsLayoutChangeListener handles it after layout. Example: with a sheet height
            // and screen height of 2000, the list height becomes 800.
            if (isLaidOut && !isLayoutRequested) {
                binding.sectionsRecyclerView.run {
                    val p = layoutParams as LinearLayout.LayoutParams
                    // Limit the list height when the sheet would fill the whole screen
                    if (this@root.height >= (this@root.rootView.height)) {
                        p.height = (this@root.rootView.height * 0.4).roundToInt()
                    }
                    layoutParams = p
                }
            } else {
                addOnLayoutChangeListener(SectionsLayoutChangeListener(this@SectionSelectionFragment))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Navigation buttons are requested again on every resume.
        viewModel.showNavigationButtons()
    }

    override fun onDestroyView() {
        // Undoes the fullscreen mode set in onViewCreated.
        viewModel.fullscreenModeLive.value = false
        super.onDestroyView()
    }

    private fun updateIssueDateTextView(formattedDate: () -> CharSequence) =
        binding.issueDateText.setText(formattedDate())

    private fun selectableSectionsChanged(sectionsAndIssueDate: List<SelectableItem>) {
        // Uses equals. The result is -1 when the initial section is absent, which leaves every row
        // dimmed and skips the scroll.
        sectionsAdapter.selectedPosition = sectionsAndIssueDate.indexOf(initialSection)
        sectionsAdapter.submitList(sectionsAndIssueDate)
        // The scroll is deferred to the next animation frame so the new items have a chance to be
        // laid out first.
        binding.sectionsRecyclerView.postOnAnimation {
            if (sectionsAdapter.selectedPosition >= 0) {
                binding.sectionsRecyclerView.smoothScrollToPosition(sectionsAdapter.selectedPosition)
            }
        }
    }

    companion object {
        private const val ARGUMENT_KEY_INITIAL_SECTION = "bundle_key_initial_section"

        /**
         * The only place the required initial-section argument is supplied.
         */
        fun newInstance(initialSection: SelectableItem) = SectionSelectionFragment().apply {
            arguments = bundleOf(ARGUMENT_KEY_INITIAL_SECTION to initialSection)
        }
    }
}
