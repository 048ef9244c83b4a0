package nl.selsaren.pubble.bootstrap.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bootstrap.logic.refreshAppConfiguration
import nl.selsaren.pubble.core_ui.error.ErrorViewType
import kotlinx.coroutines.launch
import app.util2.ConsumableValue as ConsumableEvent
import uistate.LoadState as ResultState
import usecase.GetAppConfiguration
import app.actions.SourceCommands.SourceCommand
import usecase.RefreshUserDataUseCase

class BootstrapViewModel(
  private val appConfigurationUseCase: GetAppConfiguration,
  private val refreshUserDataUseCase: RefreshUserDataUseCase,
) : ViewModel() {

  private val mutableResultState = MutableLiveData<ResultState<Unit>>()
  val resultState: MutableLiveData<ResultState<Unit>> = mutableResultState

  private val mutableEvents = MutableLiveData<ConsumableEvent<BootstrapEventType>>()
  val events: MutableLiveData<ConsumableEvent<BootstrapEventType>> = mutableEvents

  /**
   * Starting in init runs the bootstrap once per ViewModel instance, so configuration changes do
   * not restart it.
   */
  init {
    startBootstrap()
  }

  private fun startBootstrap() {
    // Set before launching so observers see Loading immediately, including on retry.
    mutableResultState.value = ResultState.Loading(false)
    viewModelScope.launch {
      refreshAppConfiguration(
        appConfigurationUseCase = appConfigurationUseCase,
        emitEventTypeFailure = { mutableEvents.value = ConsumableEvent(BootstrapEventType.FailureRetrieveAppConfiguration) },
      ).onSuccess {
        // Suspends until the user-data refresh returns, so Success is published only after it.
        refreshUserData()
        mutableResultState.value = ResultState.Success(Unit)
        // Set after Success so observers already have the new state when this event arrives.
        mutableEvents.value = ConsumableEvent(BootstrapEventType.CorrectlyRetrievedAppConfiguration)
      }
      // The failed state outlasts the one-time event, so a recreated screen shows its error again.
      .onFailure { mutableResultState.value = ResultState.Failure(ErrorViewType.NoConnectionErrorType) }
    }
  }

  // The outcome of the refresh is not used; the bootstrap continues either way.
  private suspend fun refreshUserData() {
    refreshUserDataUseCase.refresh()
  }

  fun retry() {
    startBootstrap()
  }

  /** The configuration from the given source (bootstrap.logic's refresh asks for the remote one). */
  suspend fun getAppConfiguration(command: SourceCommand) = appConfigurationUseCase(command)

  /** Refreshes the account and saved articles when a user is logged in (the use case checks). */
  suspend fun refreshUserDataIfLoggedIn() = refreshUserData()

}
