/*
 * Copies one consent option's name, description and switch state onto its item views.
 */
package app.consent.pubble

import databinding.ConsentItemBinding
import nl.selsaren.pubble.consent.model.PubbleConsentOption

object ConsentItemBinder {

    fun bind(
        binding: ConsentItemBinding,
        consent: PubbleConsentOption
    ) {
        binding.title.text = consent.name
        binding.description.text = consent.description
        // Enabled and checked are set separately, so a disabled switch still shows the option's
        // checked value.
        binding.switchView.isEnabled = consent.enabled
        binding.switchView.isChecked = consent.checked
    }
}
