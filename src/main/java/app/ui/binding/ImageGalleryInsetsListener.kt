/*
 * Applies window insets to the gallery dialog and leaves fullscreen when the system bars appear.
 * Status bar and display cutout insets become the close icon's margins, and navigation bar insets
 * become the caption's margins. When the status and navigation bars are reported visible, the
 * state switches to non-fullscreen. A coroutine in the view model scope then restores fullscreen
 * after a delay.
 */
package app.ui.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nl.selsaren.pubble.dialogs.model.ImageGalleryDialogUiState
import nl.selsaren.pubble.dialogs.ui.ImageGalleryDialogFragment

internal fun ImageGalleryDialogFragment.onApplyInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars() or
            WindowInsetsCompat.Type.displayCutout())
    val closeLp = binding.closeIcon.layoutParams as ConstraintLayout.LayoutParams
    closeLp.setMargins(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
    // Reassigning the params after changing them makes the view request layout with the new
    // margins.
    binding.closeIcon.layoutParams = closeLp

    val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
    val captionLp = binding.caption.layoutParams as ConstraintLayout.LayoutParams
    captionLp.setMargins(navigationBars.left, navigationBars.top, navigationBars.right, navigationBars.bottom)
    binding.caption.layoutParams = captionLp

    if (insets.isVisible(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())) {
        val vm = viewModel
        // Leave fullscreen while the bars are shown; the view model re-enters it after a delay
        while (true) {
            val current = vm.mutableState.value
            val gallery = current.gallery() ?: break
            if (vm.mutableState.compareAndSet(current, ImageGalleryDialogUiState.FullscreenChanged(gallery = gallery, fullscreen = false))) {
                // The restoring coroutine is launched only after a successful compare-and-set, so
                // each switch out of fullscreen schedules exactly one return.
                vm.viewModelScope.launch { vm.onDisplayedSystemBars() }
                break
            }
        }
    }
    // Passing the insets on lets the view's default inset handling still run.
    return ViewCompat.onApplyWindowInsets(view, insets)
}
