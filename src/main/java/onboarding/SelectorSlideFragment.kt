package onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.config.SelectorType
import app.delegates.viewBinding
import app.downloads.ViewStateUpdater
import app.ui.binding3.ItemCardBinding
import dialogs.DialogButtonClickListener
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.onboarding.ui.SelectorSlideViewModel

class SelectorSlideFragment : BaseSlideFragment() {
    companion object

    /**
     * Scoped to this fragment, while navigation state is shared across the activity.
     */
    private val selectorViewModel: SelectorSlideViewModel by viewModels()
    private val navigationViewModel: NavigationViewModel by activityViewModels()

    private val binding by viewBinding<ItemCardBinding>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The type is read from preferences, so region and publication selection share this
        // fragment.
        val type = SelectorType.from(this.selectorViewModel.preferences.selectorTypeName)
        this.binding.actionButton.setOnClickListener(
            DialogButtonClickListener(this, 1, type)
        )
        // Only Region and Publication are supported; any other type throws during view creation.
        when (type) {
            SelectorType.Region -> {
                val imageView = binding.imageView
                val titleView = binding.titleView
                imageView.setImageResource(R.drawable.ic_map)
                titleView.text = getString(R.string.region_selection_title)
            }

            SelectorType.Publication -> {
                val imageView = binding.imageView
                val titleView = binding.titleView
                imageView.setImageResource(2131231456)
                titleView.text = getString(R.string.publication_selection_description)
            }

            else -> error("Invalid selector type: $type")
        }
        // Subscribes last, so selector updates arrive after the image and title are set.
        this.selectorViewModel.selector.observe(
            this.viewLifecycleOwner,
            ViewStateUpdater(1, this)
        )
    }
}
