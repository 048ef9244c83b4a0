/*
 * Renders each gallery UI state onto the dialog. A loaded gallery installs a new pager adapter and
 * shows the selected page's details, and a page selection updates only those details. A fullscreen
 * change hides the system bars, and a closed state dismisses the dialog.
 */
package app.ui.binding

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import nl.selsaren.pubble.dialogs.model.ImageGalleryDialogUiState
import nl.selsaren.pubble.dialogs.ui.ImageGalleryDialogFragment

internal fun ImageGalleryDialogFragment.onUpdateUiState(state: ImageGalleryDialogUiState) {
    when (state) {
        is ImageGalleryDialogUiState.Loaded -> {
            binding.viewPager.adapter =
                ImageGalleryPagerAdapter(this, state.gallery.pages)
            showPageDetails(state.pageIndex, state.gallery)
        }

        is ImageGalleryDialogUiState.PageSelected -> {
            showPageDetails(state.index, state.gallery)
        }

        is ImageGalleryDialogUiState.FullscreenChanged -> {
            // When fullscreen is false nothing happens here, since that state follows from the
            // bars already being shown, as set by the insets listener.
            if (state.fullscreen) {
                dialog?.window?.let { window ->
                    WindowInsetsControllerCompat(window, window.decorView)
                        .hide(WindowInsetsCompat.Type.systemBars())
                }
            }
        }

        is ImageGalleryDialogUiState.Closed -> {
            dismiss()
        }
    }
}
