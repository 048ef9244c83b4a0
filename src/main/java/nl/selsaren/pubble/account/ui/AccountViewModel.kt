package nl.selsaren.pubble.account.ui

import account.DeletionResult
import account.Metadata
import account.UserPreferences
import app.analytics2.AnalyticsSink as Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.GetSettingFlow
import usecase.DeleteAccountUseCase
import usecase.DeleteAllReadArticlesUseCase
import usecase.GetAppConfiguration
import usecase.GetAppPreferenceFlowUseCase
import usecase.LogOutUseCase
import data.MetadataProvider
import usecase.NewslettersUseCase
import usecase.PersistDeletionStrategy
import usecase.PersistMeteringPreference
import usecase.UpdateNewsletterSubscriptionUseCase
import app.actions.ReadPreferenceActions.ReadPreferenceAction as AppPreferenceFlow
import app.actions.StatusCommands as GetAuthenticationStatusUseCase
import usecase.GetAppPreferenceValueFlowUseCase as GetRegionPreference
import app.actions.PreferenceAction as PreferenceFlow
import domain.RetentionPeriodFlow
import app.actions.StrategyAction as SettingFlow
import app.util2.ConsumableValue as Event
import app.extensions.ResultWrappers.toLoadState as toErrorResource
import app.actions.PreferenceFetchActions
import app.config.AuthToken
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.config.Newsletter
import app.config.UserAccount as User
import nl.selsaren.pubble.core_ui.error.ErrorViewType as UiError
import app.notification.NotificationSink as PubbleNotificationManager
import permissions.PermissionsHandler
import prefs.GetPreferenceFlow
import settings.PersistReadArticlesRetentionPeriod
import uistate.AlertDialogState
import uistate.LoadState as ActionState
import uistate.LoadState as Resource
import db.AnalyticsScreen as ScreenViewEvent

class AccountViewModel(
    getSettingFlow: GetSettingFlow,
    private val persistMeteringPreference: PersistMeteringPreference,
    persistReadArticlesRetentionPeriod: PersistReadArticlesRetentionPeriod,
    private val persistDeletionStrategy: PersistDeletionStrategy,
    private val getAuthenticationStatusUseCase: GetAuthenticationStatusUseCase,
    private val logOutUseCase: LogOutUseCase,
    private val newslettersUseCase: NewslettersUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val updateNewsletterSubscriptionUseCase: UpdateNewsletterSubscriptionUseCase,
    getAppPreferenceFlowUseCase: GetAppPreferenceFlowUseCase,
    getRegionPreference: GetRegionPreference,
    private val analytics: Analytics,
    private val pubbleNotificationManager: PubbleNotificationManager,
    private val permissionsHandler: PermissionsHandler,
    getPreferenceFlow: GetPreferenceFlow,
    private val deleteAllReadArticlesUseCase: DeleteAllReadArticlesUseCase,
    private val metadataProvider: MetadataProvider,
    private val getAppConfiguration: GetAppConfiguration,
    private val metadata: Metadata
) : ViewModel() {

    private val _notificationsEnabled = MutableLiveData(false)
    val notificationsEnabled: MutableLiveData<Boolean> = _notificationsEnabled
    private val _readArticlesRetentionPeriod = MutableLiveData(false)
    val readArticlesRetentionPeriod: MutableLiveData<Boolean> = _readArticlesRetentionPeriod
    private val _newsletterEnabled = MutableLiveData(false)
    val newsletterEnabled: MutableLiveData<Boolean> = _newsletterEnabled
    private val _errorEvent = MutableLiveData<Event<UiError>>()
    val errorEvent: MutableLiveData<Event<UiError>> = _errorEvent

    private val _newsletters: MutableLiveData<Resource<List<Newsletter>>> = MutableLiveData()
    val newsletters = _newsletters

    /**
     * Starts at null so uiState can emit before the first authentication status arrives, since
     * combine waits for one value from every source.
     */
    private val _userData = MutableStateFlow<User?>(null)

    private val _deleteState: MutableLiveData<ActionState<DeletionResult>> = MutableLiveData()
    val deleteState = _deleteState

    private val _logoutState: MutableLiveData<AlertDialogState<Unit>> = MutableLiveData()
    val logoutState = _logoutState

    private val _signOutState: MutableLiveData<Resource<Unit>> = MutableLiveData()
    val signOutState: MutableLiveData<Resource<Unit>> = _signOutState

    private val _syncing = MutableLiveData<Boolean>()
    val syncing: MutableLiveData<Boolean> = _syncing

    private val _navigation = MutableLiveData<ActionState<Unit>>()
    val navigation: MutableLiveData<ActionState<Unit>> = _navigation

    private val _userState = MutableLiveData<Event<Unit>>()
    val userState: MutableLiveData<Event<Unit>> = _userState

    private var fetchJob: Job? = null
    private var notificationsJob: Job? = null

    // The five preference streams are merged into a single UserPreferences value
    private val dataFlow: Flow<UserPreferences> = combine(
        getPreferenceFlow.observe(PreferenceFlow.GetPreference),
        getRegionPreference(PreferenceFetchActions.PreferenceFetchAction.GetPreference),
        getAppPreferenceFlowUseCase(AppPreferenceFlow.GetPreference),
        persistReadArticlesRetentionPeriod.observe(RetentionPeriodFlow.Params),
        getSettingFlow.observe(SettingFlow.GetStrategy),
        ::UserPreferences
    ).distinctUntilChanged()

    /**
     * Stays Initial(metadata) until the configuration flag, the user and all five preference
     * streams have each emitted once. Eagerly starts collecting when the ViewModel is created, so
     * the state is ready before the screen subscribes.
     */
    val uiState: StateFlow<AccountUiState> = combine(
        flow { emit(getAppConfiguration.showReadArticlesRetentionPeriod()) }, _userData, dataFlow
    ) { _showReadArticlesRetentionPeriod, user, data ->
        AccountUiState.UiStateUpdate(
            metadata = metadata,
            showReadArticlesRetentionPeriod = _showReadArticlesRetentionPeriod,
            userPreferences = data,
            user = user
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        AccountUiState.Initial(metadata)
    )

    /**
     * Both collectors run until viewModelScope is cancelled when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch {
            getAuthenticationStatusUseCase(GetAuthenticationStatusUseCase.StatusCommand.GetStatus).collect { user ->
                _userData.value = (user as? AuthToken.LoggedIn)?.user
            }
        }
        viewModelScope.launch {
            pubbleNotificationManager.getTarget().collect { enabled ->
                _notificationsEnabled.postValue(enabled)
            }
        }
    }

    fun enableNotifications(enable: Boolean) {
        _syncing.postValue(enable)
        // Cancelling the previous load means rapid toggles leave only the latest request running,
        // while syncing holds the last requested value.
        notificationsJob?.cancel()
        notificationsJob = viewModelScope.launch {
            pubbleNotificationManager.load(enable)
        }
    }

    /**
     * Each call launches its own coroutine with no stored job, so repeated calls are neither
     * cancelled nor deduplicated.
     */
    fun fetchNewsletters() {
        viewModelScope.launch {
            newslettersUseCase.fetchNewsletters()
                .onSuccess { list ->
                    if (list.isEmpty()) {
                        // An empty list is reported as a generic error rather than an empty
                        // success.
                        _newsletters.postValue(
                            Resource.Failure(UiError.GenericErrorType)
                        )
                    } else {
                        _newsletters.postValue(
                            Resource.Success(list)
                        )
                    }
                }
                .onFailure {
                    // Failures go through toErrorResource instead of being reduced to Generic like
                    // the empty case.
                    _newsletters.postValue(toErrorResource(it))
                }
        }
    }

    fun logScreenViewEvent(data: ScreenViewEvent) {
        viewModelScope.launch {
            analytics.logConsentEvent(data)
        }
    }

    fun logout() {
        viewModelScope.launch {
            // Only failure is surfaced, as a one-shot error event; success changes none of this
            // ViewModel's state.
            logOutUseCase.logOut().onFailure {
                _errorEvent.postValue(
                    Event(
                        UiError.GenericErrorType
                    )
                )
            }
        }
    }

    /**
     * Leaving the account-deleted screen ends the session of the deleted account.
     */
    fun onFinishedClicked() {
        logout()
    }

    /**
     * Asks the user to confirm the account deletion.
     */
    fun showAlertDialog() {
        _logoutState.value = AlertDialogState(Unit, true)
    }

    /**
     * The confirmation closed; it is not shown again until asked for.
     */
    fun dismissAlertDialog() {
        _logoutState.value = AlertDialogState(Unit, false)
    }

    /**
     * Deletes the account on the server; deleteState goes from Loading to Success or to the
     * failure's error state.
     */
    fun onDeleteAccountClicked() {
        _deleteState.value = ActionState.Loading()
        viewModelScope.launch {
            _deleteState.value = deleteAccountUseCase().fold(
                onSuccess = { ActionState.Success(DeletionResult) },
                onFailure = { toErrorResource(it) }
            )
        }
    }
}
