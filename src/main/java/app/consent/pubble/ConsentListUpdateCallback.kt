/*
 * Applies DiffUtil's edits to a LinearLayout that holds one child view per consent option, keeping
 * each child's index equal to its list position. Insertions inflate a view, bind it and attach a
 * listener that writes toggles into the fragment's view model. Changes rebind the existing views
 * in place, and moves relocate them.
 */
package app.consent.pubble

import android.widget.LinearLayout
import androidx.core.view.get
import androidx.recyclerview.widget.ListUpdateCallback
import databinding.ConsentItemBinding
import nl.selsaren.pubble.consent.model.PubbleConsentOption
import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentFragment

/**
 * Applies changes of the consent options list to the container's views
 */
internal class ConsentListUpdateCallback(
    private val items: List<PubbleConsentOption>,
    private val fragment: PubbleConsentFragment,
    private val container: LinearLayout
) : ListUpdateCallback {
    /**
     * Each position from position to position+count-1 gets its own view; for example, position 2
     * with count 3 adds views at indexes 2, 3 and 4.
     */
    override fun onInserted(
        position: Int,
        count: Int
    ) {
        (position until count + position)
            .forEach { index ->
                val consent = items[index]

                val consentBinding = ConsentItemBinding.inflate(
                    /* inflater = */ fragment.layoutInflater,
                    /* parent = */ container,
                    /* attachToParent = */false
                )
                // Binds before attaching the listener, so setting isChecked here is not reported
                // as a toggle.
                ConsentItemBinder.bind(
                    binding = consentBinding,
                    consent = consent
                )
                consentBinding.switchView.setOnCheckedChangeListener(
                    CheckedChangeListener(
                        updateConsent = UpdateConsentLambda(fragment.viewModel),
                        consent = consent
                    )
                )
                // Inserts at that index, so the views after it shift down and still match their
                // positions.
                container.addView(consentBinding.root, index)
            }
    }

    /**
     * Removes from the highest index downward, because removing a lower index first would shift
     * the remaining views and the wrong ones would go.
     */
    override fun onRemoved(
        position: Int,
        count: Int
    ) {
        (position until count + position).reversed()
            .forEach(container::removeViewAt)
    }

    override fun onMoved(
        fromPosition: Int,
        toPosition: Int
    ) {
        // Reuses the existing view instead of rebinding it; toPosition applies to the container
        // after the removal.
        val view = container[fromPosition]
        container.removeViewAt(fromPosition)
        container.addView(view, toPosition)
    }

    /**
     * Rebinds the existing child views, and the switch listener attached at insertion stays in
     * place; payload is not used.
     */
    override fun onChanged(
        position: Int,
        count: Int,
        payload: Any?
    ) {
        (position until count + position)
            .forEach { index ->
                val consentBinding = ConsentItemBinding.bind(
                    container[index]
                )
                ConsentItemBinder.bind(
                    binding = consentBinding,
                    consent = items[index]
                )
            }
    }
}
