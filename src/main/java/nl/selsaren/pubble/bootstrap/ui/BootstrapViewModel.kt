package nl.selsaren.pubble.bootstrap.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bootstrap.logic.refreshAppConfiguration
import kotlinx.coroutines.launch
import app.util2.ConsumableValue as ConsumableEvent
import uistate.LoadState as ResultState
import usecase.GetAppConfiguration
import usecase.RefreshUserDataUseCase

class BootstrapViewModel(
  private val appConfigurationUseCase: GetAppConfiguration,
  private val refreshUserDataUseCase: RefreshUserDataUseCase,
) : ViewModel() {

  private val mutableResultState = MutableLiveData<ResultState<Unit>>()
  val resultState: LiveData<ResultState<Unit>> = mutableResultState

  private val mutableEvents = MutableLiveData<ConsumableEvent<BootstrapEventType>>()
  val events: LiveData<ConsumableEvent<BootstrapEventType>> = mutableEvents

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
    }
  }

  // The outcome of the refresh is not used; the bootstrap continues either way.
  private suspend fun refreshUserData() {
    refreshUserDataUseCase.refresh()
  }

  fun retry() {
    startBootstrap()
  }

}
