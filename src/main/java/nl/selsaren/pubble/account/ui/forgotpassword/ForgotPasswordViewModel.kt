package nl.selsaren.pubble.account.ui.forgotpassword

import app.actions.EmailCommands
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uistate.LoadState as ResultState
import app.analytics2.AnalyticsSink

class ForgotPasswordViewModel(
    val sendResetPasswordInstructionsUseCase: EmailCommands,
    val analytics: AnalyticsSink
) : ViewModel() {

    /**
     * Only this class writes the mutable holders; the fragment observes the read-only result and
     * sent.
     */
    val mutableResult = MutableLiveData<ResultState<Unit>>()
    val result: LiveData<ResultState<Unit>> = mutableResult

    /**
     * Starts false so a new observer does not navigate.
     */
    val mutableSent = MutableLiveData(false)
    val sent: LiveData<Boolean> = mutableSent

    /**
     * The address as last typed; the send button takes the field's text itself.
     */
    val email = MutableLiveData("")

    fun updateEmailValue(value: String) {
        email.value = value
    }

    /** The result holder under the name the send button's listener posts the loading state to. */
    @JvmField
    val state: MutableLiveData<ResultState<Unit>> = mutableResult
}
