/*
 * Shows one gallery image in a zoomable image view, loading it with Coil from the imageUrl
 * argument.
 */
package app.ui.binding

import android.os.Bundle
import android.view.View
import coil.request.ImageRequest
import nl.selsaren.pubble.dialogs.R
import nl.selsaren.pubble.dialogs.databinding.ItemImageGalleryDialogBinding
import app.ui.observers.ContextUtils
import app.ui.target.SubsamplingScaleImageViewTarget
import app.delegates.viewBinding

class ImageGalleryItemFragment : HiltFragment() {

    private val binding: ItemImageGalleryDialogBinding by viewBinding()

    /**
     * Inside with(binding.image), context and maxScale refer to the image view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding.image) {
        // Only imageUrl is read here, although the pager adapter also passes caption, credit and
        // index.
        val url = requireArguments().getString("imageUrl")
        val loader = coil.Coil.imageLoader(context)
        // Tinted drawables serve as the progress placeholder and as the image shown when loading
        // fails.
        val placeholder = ContextUtils.getTintedDrawableOrDefault(
            context,
            R.drawable.progress_animated
        )
        val error = ContextUtils.getTintedDrawableOrDefault(
            context,
            R.drawable.ic_sad_smiley
        )
        // The request delivers its result into a target that wraps the binding's image view.
        val request = ImageRequest.Builder(context)
            .data(url)
            .placeholder(placeholder)
            .error(error)
            .target(SubsamplingScaleImageViewTarget(binding.image))
            .build()
        loader.enqueue(request)
        // Caps zooming at a scale of 5.
        maxScale = 5f
    }
}
