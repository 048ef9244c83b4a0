/*
 * A full-screen dialog that pages through a selection of card images and shows a caption and an "n
 * / total" counter for the current image. The view model's state flow supplies the selection. The
 * pager adapter is built the first time a selection arrives, and each page the user selects is
 * written back into the view model's mutable state as a Page state. The window is drawn edge to
 * edge, and the root view is padded by the system bar insets so the controls stay clear of the
 * bars.
 */
package nl.selsaren.pubble.dialogs.ui

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.HiltImageGalleryDialogBase
import app.ui.binding.ImageGalleryPagerAdapter as ImagePagerAdapter
import extensions.appendSpan
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import viewbinding.viewBinding
import model.CardContent.Selection
import model.CardImage
import nl.selsaren.pubble.dialogs.R
import nl.selsaren.pubble.dialogs.databinding.FragmentDialogImageGalleryBinding
import uistate.ImageGalleryUiState

@AndroidEntryPoint
class ImageGalleryDialogFragment :
    HiltImageGalleryDialogBase(R.layout.fragment_dialog_image_gallery) {

    /**
     * Scoped to this fragment. The pager callback writes its mutableState, and the collector in
     * onViewCreated reads its state.
     */
    private val viewModel by viewModels<ImageGalleryDialogViewModel>()

    private val binding by viewBinding(FragmentDialogImageGalleryBinding::bind)

    /**
     * Registered on the pager in onViewCreated. ViewPager2 also calls it for setCurrentItem calls,
     * including those made by showPageDetails.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        // Because update is inline, the `?: return` inside its lambda returns from onPageSelected
        // itself, so update never sets a new value.
        override fun onPageSelected(position: Int) {
            // Without a selection there is nothing to page through, so the state is left alone
            viewModel.mutableState.update { state ->
                state.selection()?.let { selection ->
                    ImageGalleryUiState.Page(
                        page = position,
                        selection = selection
                    )
                } ?: return
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection is tied to the view's lifecycle and stops when the view is destroyed. States
        // without a selection, such as Idle, are skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                val selection = state.selection() ?: return@collect
                // The adapter is created only once per view, so later emissions move the pager and
                // refresh the caption instead of rebuilding the pages.
                if (binding.pager.adapter == null) {
                    binding.pager.adapter = ImagePagerAdapter(this@ImageGalleryDialogFragment, selection.pages)
                }
                showPageDetails(selection.index, selection)
            }
        }
        val restoredState = savedInstanceState != null
        dialog?.window?.apply {
            // Lets content draw behind the system bars. onUpdateWindowInsets then pads the root by
            // the bar sizes.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            ViewCompat.setOnApplyWindowInsetsListener(decorView, ::onUpdateWindowInsets)
            WindowInsetsControllerCompat(this, decorView).apply {
                // Setting these to false asks for light bar icons, which suit a dark background.
                isAppearanceLightStatusBars = false
                isAppearanceLightNavigationBars = false
            }
        }
        binding.pager.registerOnPageChangeCallback(pageChangeListener)
        // After recreation, the selection already held in the view model is applied to the new
        // pager at once.
        if (restoredState) {
            viewModel.state.value.selection()?.let { selection ->
                binding.pager.adapter = ImagePagerAdapter(this, selection.pages)
                showPageDetails(selection.index, selection)
            }
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle has to run before super.onCreateDialog builds the dialog, so that the frameless
        // full-screen style is used.
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialogStyle)
        return super.onCreateDialog(savedInstanceState)
    }

    private companion object {
        @StyleRes
        val titleTextAppearance = R.style.TextAppearance_Pubble_TitleLarge

        @StyleRes
        val subtitleTextAppearance = R.style.TextAppearance_Pubble_TitleMedium
    }

    /**
     * An index outside the pages returns without changing anything. If there is both a title and a
     * subtitle, for example "Bridge" and "Night", the caption becomes "Bridge Night", each part
     * with its own text appearance. If only one is present, it is shown alone. If neither is
     * present, the caption is hidden.
     */
    private fun showPageDetails(page: Int, selection: Selection<CardImage>) {
        val image = selection.pages.getOrNull(page) ?: return
        // Jumps without animation, and only when the pager shows a different page.
        if (binding.pager.currentItem != page) {
            binding.pager.setCurrentItem(page, false)
        }
        val title = SpannableStringBuilder()
        val text1 = image.title
        val text2 = image.subtitle
        if (!text1.isNullOrBlank() && !text2.isNullOrBlank()) {
            title.appendSpan(text1, TextAppearanceSpan(context, titleTextAppearance))
            title.append(" ")
            title.appendSpan(text2, TextAppearanceSpan(context, subtitleTextAppearance))
        } else if (!text1.isNullOrBlank()) {
            title.appendSpan(text1, TextAppearanceSpan(context, titleTextAppearance))
        } else if (!text2.isNullOrBlank()) {
            title.appendSpan(text2, TextAppearanceSpan(context, subtitleTextAppearance))
        }
        binding.caption.apply {
            setText(title)
            visibility = if (title.isNotBlank()) View.VISIBLE else View.GONE
        }
        val itemCount = selection.pages.size
        binding.pageIndex.apply {
            // The index is zero-based, so page 2 of 5 images reads "3 / 5". The counter is hidden
            // when there are one or no images.
            text = "${page + 1} / $itemCount"
            visibility = if (itemCount <= 1) View.GONE else View.VISIBLE
        }
    }

    private fun onUpdateWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The insets are returned as they are, so other listeners still receive them.
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        binding.root.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        return insets
    }

}
