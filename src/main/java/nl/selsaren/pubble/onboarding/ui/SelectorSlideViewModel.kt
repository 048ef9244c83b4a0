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
import usecase.GetAppPreferenceFlowUseCase

@HiltViewModel
class SelectorSlideViewModel @Inject constructor(
    private val basicConfig: ApplicationDetails,
    private val preferences: GetAppPreferenceFlowUseCase,
    private val getRegionPreference: PreferenceFetchActions
) : ViewModel() {

    private val mutableSelector = MutableLiveData<String>()
    val selector: LiveData<String> = mutableSelector

    init {

        // The configured selector type decides which preference is fetched. Only the language and
        // radio UID types are handled, and any other value throws here, so construction fails.
        when (SelectorType.fromValue(basicConfig.onboardingSelectorType)) {
            SelectorType.FRAGMENT_KEY_LANGUAGE -> viewModelScope.launch(
                block = FetchRegionPreferenceCoroutine(
                    selectorPresenter = this@SelectorSlideViewModel,
                )
            )

            SelectorType.FRAGMENT_KEY_RADIO_UID -> viewModelScope.launch(
                block = FetchPublicationPreferenceCoroutine(
                    selectorPresenter = this@SelectorSlideViewModel,
                )
            )

            else -> error("Invalid selector type: " + SelectorType.fromValue(basicConfig.onboardingSelectorType).value)
        }
    }
}
