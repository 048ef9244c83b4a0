/*
 * Holds onboarding state: the slide layouts from config, the current page index starting at 0, and
 * a Boolean event stream. It starts the start coroutine as soon as the view model is created.
 */
package nl.selsaren.pubble.onboarding.ui

import app.analytics2.AnalyticsSink
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.config.OnboardingConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import onboarding.LastPageMapper
import onboarding.FirstPageMapper
import onboarding.OnboardingStartCoroutine
import app.actions.OnboardingActions
import app.actions.SelectionsCompletedActions

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    basicConfig: OnboardingConfig,
    internal val analytics: AnalyticsSink,
    internal val repository: OnboardingActions,
    internal val preferences: SelectionsCompletedActions,
) : ViewModel() {

    val regionState = MutableLiveData(basicConfig.slideLayouts)
    internal val pageIndex = MutableLiveData(0)
    /**
     * Written only through this mutable holder, which starts with no value; observers get the
     * read-only events view.
     */
    internal val pendingEvent = MutableLiveData<Boolean>()
    val events: LiveData<Boolean> = pendingEvent

    init {
        viewModelScope.launch(
            block = OnboardingStartCoroutine(
                viewModel = this@OnboardingViewModel,
            ),
        )
    }

    /**
     * Both mappings recompute from pageIndex only while observed. The first observer gets the
     * value mapped from index 0.
     */
    val pageLabel = pageIndex.map(LastPageMapper(this))

    val isFirstPage = pageIndex.map(FirstPageMapper())

}
