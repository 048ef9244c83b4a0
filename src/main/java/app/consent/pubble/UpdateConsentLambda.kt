package app.consent.pubble

import kotlinx.coroutines.flow.update
import nl.selsaren.pubble.consent.model.PubbleConsentOption
import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentViewModel

/**
 * Adds or removes the consent option's id in the view model's consent state.
 */
internal class UpdateConsentLambda(
    private val viewModel: PubbleConsentViewModel
) : Function2<PubbleConsentOption, Boolean, Unit> {

    override fun invoke(
        consent: PubbleConsentOption,
        checked: Boolean
    ) {
        // MutableStateFlow.update reruns this lambda if another writer changed the state in
        // between, so it must stay free of side effects.
        viewModel.consentState.update {
            when (checked) {
                true -> it + consent.id
                false -> it - consent.id
            }
        }
    }
}
