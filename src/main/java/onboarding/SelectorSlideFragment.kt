/*
 * Sets up one onboarding card whose content depends on the selector type read from config. The
 * type picks the image and title, travels with the SelectorDialog route when the action button is
 * clicked, and picks the fallback text shown while the selector value is null. Only Regions and
 * Publications are handled; any other type throws.
 */
package onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.config.SelectorType
import app.delegates.viewBinding
import app.ui.binding3.ItemCardBinding
import app.config.NavigationDestination
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.onboarding.ui.SelectorSlideViewModel

class SelectorSlideFragment : BaseSlideFragment() {
    companion object

    private val selectorViewModel: SelectorSlideViewModel by viewModels()
    private val navigationViewModel: NavigationViewModel by activityViewModels()

    private val binding by viewBinding<ItemCardBinding>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val type = SelectorType.fromValue(this.selectorViewModel.basicConfig.onboardingSelectorType)
        // The route carries the same type, so the dialog opens for regions or publications to
        // match this card.
        this.binding.actionButton.setOnClickListener(
            { navigationViewModel.postRoute(NavigationDestination.SelectorDialog(type)) }
        )
        when (type) {
            SelectorType.Regions -> {
                val imageView = binding.imageView
                val titleView = binding.titleView
                imageView.setImageResource(R.drawable.ic_map)
                titleView.text = getString(R.string.region_selection_title)
            }

            SelectorType.Publications -> {
                val imageView = binding.imageView
                val titleView = binding.titleView
                imageView.setImageResource(2131231456)
                titleView.text = getString(R.string.publication_selection_description)
            }

            else -> error("Invalid selector type: $type")
        }
        // Observing with viewLifecycleOwner ties updates to this view's lifetime. A null selection
        // shows the type's no-selection text: for example, null with Regions shows
        // no_selection_region.
        this.selectorViewModel.selector.observe(
            this.viewLifecycleOwner,
            { binding.tvTitleCard.text = it ?: getString(if (type == SelectorType.Regions) R.string.no_selection_region else R.string.no_selection_publication) }
        )
    }
}
