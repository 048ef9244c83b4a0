/*
 * A frameless dialog whose confirm button dismisses it. Observing the dialog's content is handed
 * to ImageLinkObserverCoroutine, which is given this fragment and run in a coroutine. The binding,
 * the view models and navigationViewModelLazy are exposed for code that works with this fragment.
 */
package nl.selsaren.pubble.dialogs.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.HiltImageLinkDialogBase
import kotlinx.coroutines.launch
import viewbinding.viewBinding
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.dialogs.R
import nl.selsaren.pubble.dialogs.databinding.FragmentDialogImageLinkBinding

@AndroidEntryPoint
class ImageLinkDialogFragment : HiltImageLinkDialogBase(
    R.layout.fragment_dialog_image_link
) {

    internal val viewModel by viewModels<ImageLinkDialogViewModel>()

    private val navigationViewModel by activityViewModels<NavigationViewModel>()

    val binding by viewBinding(FragmentDialogImageLinkBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is created, so it applies to the dialog.
        setStyle(STYLE_NO_FRAME, R.style.ImageLinkDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.confirmButton.setOnClickListener {
            dismiss()
        }
        // This uses the fragment's lifecycleScope rather than the view's, so the coroutine lasts
        // until the fragment itself is destroyed.
        lifecycleScope.launch {
            app.ui.binding.ImageLinkObserverCoroutine(this@ImageLinkDialogFragment).run()
        }
    }

    /**
     * The navigation view model as the link's callback (TextConsumer) reads it.
     */
    @JvmField
    val navigationViewModelLazy: Lazy<NavigationViewModel> = activityViewModels()

    companion object {
        @JvmField
        val propertyDelegates: Array<kotlin.reflect.KProperty<Any>> = emptyArray()
    }
}
