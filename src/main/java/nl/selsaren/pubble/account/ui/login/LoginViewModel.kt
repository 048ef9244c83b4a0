package nl.selsaren.pubble.account.ui.login

import app.actions.AuthCommands
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import uistate.LoadState as ResultState
import app.analytics2.AnalyticsSink
import uimodel.LoginUiState

class LoginViewModel(
    val repository: AuthCommands,
    val analytics: AnalyticsSink,
) : ViewModel() {

    /**
     * The defaults of LoginUiState() give the starting input before the user types anything.
     */
    val userInput = MutableStateFlow(LoginUiState())
    /**
     * Built from a StateFlow, so every new collector first gets the current button state.
     */
    val state = userInput.map { it.loginButtonState }
    val mutableResult = MutableLiveData<ResultState<Unit>>()
    val result: LiveData<ResultState<Unit>> = mutableResult

}
