/*
 * Holds the sign-in screen's state: userInput feeds the button-state flow, and login runs the
 * credential check and reports it through result.
 */
package nl.selsaren.pubble.account.ui.login

import app.actions.AuthCommands
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.extensions.ResultWrappers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import uistate.LoadState as ResultState
import app.analytics2.AnalyticsSink
import uimodel.LoginUiState

class LoginViewModel(
    val repository: AuthCommands,
    val analytics: AnalyticsSink,
) : ViewModel() {

    val userInput = MutableStateFlow(LoginUiState())
    /**
     * A cold mapped flow: each collector maps every value userInput holds, starting with the
     * current one.
     */
    val state = userInput.map { it.loginButtonState }
    val mutableResult = MutableLiveData<ResultState<Unit>>()
    val result: LiveData<ResultState<Unit>> = mutableResult

    /**
     * Signs in with the address and password as typed; result shows loading, then success or the
     * error.
     */
    fun login(email: String, password: String) {
        // Set before launching so observers see Loading at once. Each call starts its own request,
        // and results land in the order they complete.
        mutableResult.value = ResultState.Loading()
        viewModelScope.launch {
            mutableResult.value = repository.authenticate(AuthCommands.AuthCommand.Credentials(email, password)).fold(
                onSuccess = { ResultState.Success(Unit) },
                onFailure = { ResultWrappers.toLoadState(it) }
            )
        }
    }
}
