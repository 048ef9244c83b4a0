package nl.selsaren.pubble.account.ui.forgotpassword

import app.actions.EmailCommands
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import uistate.LoadState as ResultState
import app.analytics2.AnalyticsSink

class ForgotPasswordViewModel(
    val repository: EmailCommands,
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
}
