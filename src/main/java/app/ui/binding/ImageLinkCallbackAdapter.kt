/*
 * Turns the image link dialog into a plain image when no usable link exists. The image gets
 * alternate alt text, loses its click listener and is disabled, and the link label is hidden.
 */
package app.ui.binding

import androidx.core.view.isVisible
import nl.selsaren.pubble.dialogs.R
import nl.selsaren.pubble.dialogs.ui.ImageLinkDialogFragment

internal class ImageLinkCallbackAdapter(private val fragment: ImageLinkDialogFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.binding.image.contentDescription =
            fragment.binding.image.resources.getString(
                R.string.image_link_alt_content_description
            )
        fragment.binding.image.setOnClickListener(null)
        fragment.binding.image.isEnabled = false

        fragment.binding.linkTextLabel.isVisible = false
        fragment.binding.linkTextLabel.setOnClickListener(null)
    }
}
