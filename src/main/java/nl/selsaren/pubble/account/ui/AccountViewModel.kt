/*
 * Backs the account screen by turning preference, authentication and notification streams into
 * LiveData and one StateFlow, and by running user actions as coroutines in viewModelScope. The
 * authentication status fills _userData, which feeds uiState and also triggers loading or clearing
 * of newsletters; uiState in turn feeds the retention-period LiveData. The setting and
 * subscription actions call a persistence use case and post a generic error to errorEvent on
 * failure, except the metering toggle, which only updates on success. Confirmation works in two
 * steps: a click stores a pending action and publishes dialog state, and a later confirm runs it
 * once.
 */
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
import app.actions.SubscriptionCommands
import app.actions.PreferenceSettingActions
import androidx.lifecycle.asFlow
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.actions.RetentionActions.RetentionAction.SetRetentionPeriod
import app.actions.StrategyActions.StrategyAction.SetStrategy
import app.config.ReadArticlesRetentionPeriod
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy
import nl.selsaren.pubble.core.model.AlertDialogState as AccountAlertDialogState
import usecase.PersistReadArticlesRetentionPeriodPreference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.NonCancellable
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

/**
 * Constructor parameters without val are used only while building dataFlow and uiState or inside
 * init blocks.
 */
class AccountViewModel(
    getSettingFlow: GetSettingFlow,
    val persistMeteringPreference: PersistMeteringPreference,
    persistReadArticlesRetentionPeriod: PersistReadArticlesRetentionPeriod,
    private val persistDeletionStrategy: PersistDeletionStrategy,
    private val getAuthenticationStatusUseCase: GetAuthenticationStatusUseCase,
    private val logOutUseCase: LogOutUseCase,
    private val newslettersUseCase: NewslettersUseCase,
    val deleteAccountUseCase: DeleteAccountUseCase,
    private val updateNewsletterSubscriptionUseCase: UpdateNewsletterSubscriptionUseCase,
    getAppPreferenceFlowUseCase: GetAppPreferenceFlowUseCase,
    getRegionPreference: GetRegionPreference,
    private val analytics: Analytics,
    private val pubbleNotificationManager: PubbleNotificationManager,
    private val permissionsHandler: PermissionsHandler,
    getPreferenceFlow: GetPreferenceFlow,
    private val deleteAllReadArticlesUseCase: DeleteAllReadArticlesUseCase,
    private val metadataProvider: MetadataProvider,
    val getAppConfiguration: GetAppConfiguration,
    private val metadata: Metadata
) : ViewModel() {

    /**
     * Last notification target seen from the notification manager; false until its first emission.
     */
    private val _notificationsEnabled = MutableLiveData(false)
    val notificationsEnabled: MutableLiveData<Boolean> = _notificationsEnabled
    private val _readArticlesRetentionPeriod = MutableLiveData<ReadArticlesRetentionPeriod>()
    val readArticlesRetentionPeriod: MutableLiveData<ReadArticlesRetentionPeriod> = _readArticlesRetentionPeriod
    private val _newsletterEnabled = MutableLiveData(false)
    val newsletterEnabled: MutableLiveData<Boolean> = _newsletterEnabled

    /** Whether the read-history retention choice shows (the name its listeners use). */
    @JvmField
    val mutableNewsletterEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    /** Whether the e-paper auto-deletion choice shows. */
    @JvmField
    val mutableDialogVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Shared error channel: failing actions post GenericErrorType here, each in a new Event, so
     * repeated failures produce distinct values.
     */
    private val _errorEvent = MutableLiveData<Event<UiError>>()
    val errorEvent: MutableLiveData<Event<UiError>> = _errorEvent

    /**
     * Newsletter load state; a fetched empty list is stored as a Failure, not as an empty Success.
     */
    private val _newsletters: MutableLiveData<Resource<List<Newsletter>>> = MutableLiveData()
    val newsletters = _newsletters

    /**
     * Signed-in user, null for any authentication status other than LoggedIn; as a StateFlow it
     * skips a value equal to the current one, so an equal user does not refetch newsletters.
     */
    private val _userData = MutableStateFlow<User?>(null)

    private val _deleteState: MutableLiveData<ActionState<DeletionResult>> = MutableLiveData()
    val deleteState = _deleteState

    private val _logoutState: MutableLiveData<AlertDialogState<Unit>> = MutableLiveData()
    val logoutState = _logoutState

    private val _signOutState: MutableLiveData<AccountAlertDialogState> = MutableLiveData()
    val signOutState: MutableLiveData<AccountAlertDialogState> = _signOutState

    /**
     * Requested notification state, set by enableNotifications before the load finishes and
     * preferred by toggleNotificationPreference.
     */
    private val _syncing = MutableLiveData<Boolean>()
    val syncing: MutableLiveData<Boolean> = _syncing

    private val _navigation = MutableLiveData<Event<NavDirections>>()
    val navigation: MutableLiveData<Event<NavDirections>> = _navigation

    private val _userState = MutableLiveData<Event<Unit>>()
    val userState: MutableLiveData<Event<Unit>> = _userState

    private var fetchJob: Job? = null
    /**
     * Holds the latest notification load so that a new request can cancel one still running.
     */
    private var notificationsJob: Job? = null

    // The five preference streams are merged into a single UserPreferences value
    private val dataFlow: Flow<UserPreferences> = combine(
        getPreferenceFlow.observe(PreferenceFlow.GetPreference),
        getRegionPreference(PreferenceFetchActions.PreferenceFetchAction.GetPreference),
        getAppPreferenceFlowUseCase(AppPreferenceFlow.GetPreference),
        persistReadArticlesRetentionPeriod.observe(RetentionPeriodFlow.Params),
        getSettingFlow.observe(SettingFlow.GetStrategy),
        ::UserPreferences
    ).combine(getSettingFlow.observeMetering()) { preferences, warn -> preferences.copy(switchEnabled = warn) }.distinctUntilChanged()

    /**
     * combine emits only after all three sources have emitted, so subscribers see
     * Initial(metadata) until the configuration flag, the user and the preferences are known;
     * Eagerly starts collecting at construction. The flag is read once, and later updates come
     * only from the user and the preferences.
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

    init {
        viewModelScope.launch {
            // A LoggedIn status yields its user; any other status yields null.
            getAuthenticationStatusUseCase(GetAuthenticationStatusUseCase.StatusCommand.GetStatus).collect { user ->
                _userData.value = (user as? AuthToken.LoggedIn)?.user
            }
        }
        viewModelScope.launch {
            // postValue lets the manager's flow emit from any thread.
            pubbleNotificationManager.getTarget().collect { enabled ->
                _notificationsEnabled.postValue(enabled)
            }
        }
    }

    /**
     * Shows the requested state through syncing at once, then cancels any earlier load, so two
     * quick calls (true, then false) leave only the false load running.
     */
    fun enableNotifications(enable: Boolean) {
        _syncing.postValue(enable)
        notificationsJob?.cancel()
        notificationsJob = viewModelScope.launch {
            pubbleNotificationManager.load(enable)
        }
    }

    fun fetchNewsletters() {
        viewModelScope.launch {
            // Example: a successful fetch returning [] posts Failure(GenericErrorType), while
            // three newsletters post Success with those three.
            newslettersUseCase.fetchNewsletters()
                .onSuccess { list ->
                    if (list.isEmpty()) {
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
        // Not cancelled with the view model: the account-deleted screen logs out as it closes.
        viewModelScope.launch(NonCancellable) {
            // Only failure is reported; success posts nothing from this method.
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
     * Asks the user to confirm the account deletion.
     */
    fun showAlertDialog() {
        _logoutState.value = AlertDialogState(Unit, true)
    }

    val userData = MutableLiveData<AccountAlertDialogState>()

    private var pendingConfirmation: (() -> Unit)? = null

    /**
     * Any state other than Success, including Loading and Failure, maps to an empty list, so
     * onItemClick briefly empties this list until its refetch completes.
     */
    val accountItems: Flow<List<Newsletter>> = _newsletters.asFlow().map { state ->
        (state as? Resource.Success)?.data.orEmpty()
    }

    init {
        viewModelScope.launch {
            // Initial states and null periods leave the LiveData's current value untouched.
            uiState.collect { state ->
                (state as? AccountUiState.UiStateUpdate)?.userPreferences?.readArticlesRetentionPeriod?.let {
                    _readArticlesRetentionPeriod.postValue(it)
                }
            }
        }
        viewModelScope.launch {
            // Signing out (null) posts an empty Success rather than a failure, so the list clears
            // without an error.
            _userData.collect { user ->
                if (user != null) {
                    fetchNewsletters()
                } else {
                    _newsletters.postValue(Resource.Success(emptyList()))
                }
            }
        }
    }

    fun refreshAccountData() {
        // Without a signed-in user nothing is fetched and the list keeps its last value.
        if (_userData.value != null) {
            fetchNewsletters()
        }
    }

    fun onItemClick(item: Newsletter) {
        // Set with value, so this must run on the main thread; the list shows loading before the
        // request starts.
        _newsletters.value = Resource.Loading()
        viewModelScope.launch {
            // The command inverts the current state: a subscribed item is unsubscribed, an
            // unsubscribed one subscribed.
            val command = if (item.isSubscribed) {
                SubscriptionCommands.SubscriptionCommand.Unsubscribe(item.id)
            } else {
                SubscriptionCommands.SubscriptionCommand.Subscribe(item.id)
            }
            updateNewsletterSubscriptionUseCase.invoke(command).onFailure {
                _errorEvent.postValue(Event(UiError.GenericErrorType))
            }
            // Refetches whether or not the update failed, replacing Loading with the server's
            // current list.
            fetchNewsletters()
        }
    }

    fun toggleNewsletterPreference() {
        // A null value counts as false, so the first call turns it on and refreshes account data.
        val enabled = !(_newsletterEnabled.value ?: false)
        _newsletterEnabled.value = enabled
        if (enabled) {
            refreshAccountData()
        }
    }

    fun onSignInResult(result: Boolean) {
        enableNotifications(result)
    }

    fun refreshNotificationPreference() {
        viewModelScope.launch {
            // first() takes only the current target and then stops collecting.
            _syncing.postValue(pubbleNotificationManager.getTarget().first())
        }
    }

    fun toggleNotificationPreference() {
        // A pending request in syncing wins over the observed state. Example: syncing null and
        // notificationsEnabled true give enableNotifications(false); syncing true gives false even
        // while notificationsEnabled is still false.
        enableNotifications(!(_syncing.value ?: _notificationsEnabled.value ?: false))
    }

    fun onNotificationSettingsClick() {
        refreshNotificationPreference()
    }

    fun onLoginClick() {
        _navigation.value = Event(ActionOnlyNavDirections(2131362324))
    }

    fun onRetainReadArticlesClick() {
        mutableNewsletterEnabled.value = true
    }

    /** Stores the retention period at the chosen row of the dialog; the choice reaches the server. */
    fun updateReadArticlesRetentionPeriod(index: Int) {
        // index must be an ordinal of ReadArticlesRetentionPeriod.entries; outside that range this
        // throws before any coroutine starts.
        val period = ReadArticlesRetentionPeriod.entries[index]
        // The LiveData changes only after the store succeeds, so a failed store leaves the
        // previous period showing.
        viewModelScope.launch {
            (metadataProvider as PersistReadArticlesRetentionPeriodPreference)(SetRetentionPeriod(period))
                .onSuccess { _readArticlesRetentionPeriod.postValue(period) }
                .onFailure { _errorEvent.postValue(Event(UiError.GenericErrorType)) }
        }
    }

    fun onAutoDeleteClick() {
        mutableDialogVisible.value = true
    }

    /** Stores the auto-deletion rule at the chosen row of the dialog. */
    fun updateAutoDeletionStrategy(index: Int) {
        viewModelScope.launch {
            // Here the lookup runs inside the coroutine, so an out-of-range index fails there
            // instead of in the caller; success posts nothing from this method.
            persistDeletionStrategy(SetStrategy(AutoDeletionStrategy.entries[index])).onFailure {
                _errorEvent.postValue(Event(UiError.GenericErrorType))
            }
        }
    }

    fun onPrivacyPolicyClick() {
        _navigation.value = Event(AccountFragmentDirections.toFullscreenWebView(metadata.applicationDetails.privacyUrl, null))
    }

    fun onDeleteAllReadArticlesClick() {
        // Deferred until onNotificationsAlertConfirmed; a later click replaces any action still
        // pending.
        pendingConfirmation = { deleteAllReadArticles() }
        _signOutState.value = AccountAlertDialogState(
            title = "Delete reading history",
            message = "Delete all read articles?"
        )
    }

    fun onNotificationsAlertConfirmed() {
        // Clearing after the run means a second confirm, or one with nothing pending, does
        // nothing.
        pendingConfirmation?.invoke()
        pendingConfirmation = null
    }

    fun deleteAllReadArticles() {
        viewModelScope.launch {
            deleteAllReadArticlesUseCase().onFailure {
                _errorEvent.postValue(Event(UiError.GenericErrorType))
            }
        }
    }

    fun onAllowPhoneCallsClick() {
        viewModelScope.launch {
            // Stores the inverse of the local metering value; on failure the value stays unchanged
            // and no error is posted.
            val enabled = !(_meteringWarning.value)
            persistMeteringPreference(PreferenceSettingActions.PreferenceSettingAction.SetPreference(enabled))
                .onSuccess { _meteringWarning.value = enabled }
        }
    }

    /**
     * Starts false, then follows observeMetering(); onAllowPhoneCallsClick also sets it right
     * after a successful store.
     */
    private val _meteringWarning = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            getSettingFlow.observeMetering().collect { _meteringWarning.value = it }
        }
    }

    fun onLogOutClick() {
        logout()
    }

    // The delete-account and account-deleted screens' listeners (app.fragment.callbacks) and
    // DeleteAccountContinuation read the deletion state and the confirmation dialog's state by
    // these names.
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val mutableDeleteState: MutableLiveData<ActionState<Any>> = _deleteState as MutableLiveData<ActionState<Any>>

    /**
     * Returns the same object as mutableDeleteState and _deleteState, so all three names see the
     * same values.
     */
    val deleteAccountState: MutableLiveData<ActionState<Any>> get() = mutableDeleteState

    /**
     * Same object as _logoutState, so the dialog state set by showAlertDialog is visible here too.
     */
    @JvmField
    val mutableLogoutState: MutableLiveData<AlertDialogState<Unit>> = _logoutState
}
