/*
 * Holds the register screen's state. Text edits feed emailFlow, which emailField maps to a
 * validity flag. Pressing Continue sends the current address to the account use case and publishes
 * Loading, then Success or Failure, through result. Screen views are logged to the analytics sink.
 */
package nl.selsaren.pubble.account.ui.register

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsSink
import db.AnalyticsScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import uistate.LoadState
import usecase.CreateAccountUseCase
import app.actions.UserInfoCommands
import nl.selsaren.pubble.core_ui.error.ErrorViewType
import nl.selsaren.pubble.domain.exceptions.BusinessException

class RegisterViewModel(
    val repository: CreateAccountUseCase,
    val analytics: AnalyticsSink,
) : ViewModel() {

    val emailFlow = MutableStateFlow("")

    // Emits whether the entered text looks like an e-mail address.
    val emailField = emailFlow.map { email -> Patterns.EMAIL_ADDRESS.matcher(email).matches() }

    val resultLiveData = MutableLiveData<LoadState<Unit>>()
    val result: LiveData<LoadState<Unit>> = resultLiveData

    fun onEmailChanged(text: CharSequence?) {
        // A null text becomes the empty string, so the flow never holds null.
        emailFlow.value = text?.toString().orEmpty()
    }

    fun onContinueButtonPressed() {
        viewModelScope.launch {
            // Loading is set before the call, so observers see it while the use case runs.
            resultLiveData.value = LoadState.Loading()
            // fold turns the Result into one LoadState, and viewModelScope runs on the main
            // dispatcher, so setting value here is allowed.
            resultLiveData.value = repository(UserInfoCommands.UserInfoCommand.UserInfo(email = emailFlow.value)).fold(
                onSuccess = { LoadState.Success(it) },
                // Only a business error with a message shows its own text; anything else shows
                // the generic error.
                onFailure = {
                    if (it is BusinessException && it.message.isNotEmpty()) {
                        LoadState.Failure(ErrorViewType.WithMessageErrorType(it.message))
                    } else {
                        LoadState.Failure(ErrorViewType.GenericErrorType)
                    }
                }
            )
        }
    }

    fun logScreenView(screen: AnalyticsScreen) {
        viewModelScope.launch {
            // Runs in viewModelScope, so the logging is cancelled if the view model is cleared
            // first.
            analytics.logConsentEvent(screen)
        }
    }

    // The names the register listeners use: the result holder and whether Continue is enabled.
    @JvmField
    val state: MutableLiveData<LoadState<Unit>> = resultLiveData

    /**
     * Returns the same cold mapped flow, so each collector runs its own validity check.
     */
    val registerEnabled get() = emailField
}
