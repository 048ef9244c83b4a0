/*
 * Uses the configured onboarding selector type to pick which preference-fetch coroutine to start
 * at creation. The coroutine is expected to publish its result through mutableSelector, which the
 * UI reads as selector.
 */
package nl.selsaren.pubble.onboarding.ui

import app.actions.PreferenceFetchActions
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.ApplicationDetails
import app.config.SelectorType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import onboarding.FetchPublicationPreferenceCoroutine
import onboarding.FetchRegionPreferenceCoroutine
import app.actions.ReadPreferenceActions

@HiltViewModel
class SelectorSlideViewModel @Inject constructor(
    internal val basicConfig: ApplicationDetails,
    internal val repository: ReadPreferenceActions,
    internal val regionPreference: PreferenceFetchActions
) : ViewModel() {

    /**
     * Starts with no value, so observers of selector receive nothing until a coroutine sets it.
     */
    internal val mutableSelector = MutableLiveData<String>()
    val selector: LiveData<String> = mutableSelector

    init {

        // Only Regions and Publications are handled. Any other type throws IllegalStateException
        // from init, so the view model cannot be created, and the message names the unsupported
        // value.
        when (SelectorType.fromValue(basicConfig.onboardingSelectorType)) {
            SelectorType.Regions -> viewModelScope.launch(
                block = FetchRegionPreferenceCoroutine(
                    viewModel = this@SelectorSlideViewModel,
                )
            )

            SelectorType.Publications -> viewModelScope.launch(
                block = FetchPublicationPreferenceCoroutine(
                    viewModel = this@SelectorSlideViewModel,
                )
            )

            else -> error("Invalid selector type: " + SelectorType.fromValue(basicConfig.onboardingSelectorType).value)
        }
    }
}
