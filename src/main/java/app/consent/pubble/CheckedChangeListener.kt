package app.consent.pubble

import android.widget.CompoundButton
import nl.selsaren.pubble.consent.model.PubbleConsentOption

/**
 * Passes a consent row's switch changes on with the row's consent option.
 */
internal class CheckedChangeListener(
    private val updateConsent: (PubbleConsentOption, Boolean) -> Unit,
    private val consent: PubbleConsentOption,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        updateConsent(consent, isChecked)
    }
}
