/*
 * Shows one onboarding slide image, chosen by the imageId navigation argument.
 */
package nl.selsaren.pubble.onboarding.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import viewbinding.viewBinding
import coil.load
import coil.size.ViewSizeResolver
import nl.selsaren.pubble.onboarding.databinding.FragmentSupportJournalismSlideBinding
import onboarding.SupportJournalismSlideArgs

class SupportJournalismSlideFragment : Fragment(R.layout.fragment_support_journalism_slide) {

    private val binding by viewBinding(FragmentSupportJournalismSlideBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = navArgs<SupportJournalismSlideArgs>().value
        val image = binding.image
        image.load(args.imageId) {
            // Sizing from the view makes Coil wait for the ImageView to be measured and decode the
            // image at that size rather than at full resolution.
            size(ViewSizeResolver(image))
        }
    }
}
