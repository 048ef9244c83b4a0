package nl.selsaren.pubble.core.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import usecase.GetAppPreferencesUseCase
import usecase.SetAppLaunchedUseCase
import usecase.OnboardingCompletedUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import toolbar.MainScreenTitle
import kotlinx.coroutines.launch
import app.navigation.viewmodel.MainViewModelStartup
import app.navigation.viewmodel.AuthenticationSeenSaver
import uistate.BottomNavState
import usecase.PersistBasicAppPreference
import app.actions.OnboardingActions
import app.actions.PreferenceQueries
import app.actions.ReadStatusActions
import app.actions.StatusActions

class MainViewModel(
    contentSource: StatusActions,
    podcastSource: PreferenceQueries,
    subscriptionSource: ReadStatusActions,
    settingsSource: OnboardingActions
) : ViewModel() {

    val contentSource: StatusActions = contentSource
    val podcastSource: PreferenceQueries = podcastSource
    val subscriptionSource: ReadStatusActions = subscriptionSource
    val settingsSource: OnboardingActions = settingsSource

    /**
     * With replay = 1, a collector that subscribes after promptConsent still receives the latest
     * request. Each new emit replaces the replayed value.
     */
    private val consentRequests = MutableSharedFlow<Boolean>(replay = 1)
    val consentRequestsFlow = consentRequests

    private val navigationEvents = MutableSharedFlow<Unit>(replay = 1)
    val navigationEventsFlow = navigationEvents

    val mainScreenTitle = MutableStateFlow<MainScreenTitle>(MainScreenTitle.Default)

    val consentState = MutableLiveData<BottomNavState>()
    val consentStateLiveData = consentState
    /** The bottom-navigation state under the name the podcast episode screen sets. */
    val uiState = consentState

    init {
        // The startup block runs in viewModelScope, so it is cancelled when this ViewModel is
        // cleared.
        viewModelScope.launch { MainViewModelStartup(this@MainViewModel)() }
    }

    /**
     * EU status is passed through unchanged. The consent UI decides how to act on it.
     */
    fun promptConsent(isEuUser: Boolean) {
        viewModelScope.launch {
            consentRequests.emit(isEuUser)
        }
    }

    /**
     * The sign-in screen has been shown: remembers it, so the first screen no longer leads there.
     */
    fun onAuthenticationSeenFlagLoaded() {
        viewModelScope.launch {
            AuthenticationSeenSaver(this@MainViewModel)()
        }
    }
}
