/*
 * Sends reset-password instructions for an email address and turns the outcome into the view
 * model's shared state. sendResetPassword writes a LoadState into mutableResult.
 * ResetPasswordCoroutine runs it, then reads that same field to decide whether to set mutableSent.
 * The result is written before the check because the suspend call completes first.
 */
package forgotpassword

import app.extensions.ResultWrappers
import uistate.LoadState
import nl.selsaren.pubble.account.ui.forgotpassword.ForgotPasswordViewModel
import nl.selsaren.pubble.core_ui.error.ErrorViewType
import nl.selsaren.pubble.domain.exceptions.BusinessException
import app.actions.EmailCommands
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun sendResetPassword(forgotPasswordViewModel: ForgotPasswordViewModel, email: String) {
    val sendResetPasswordInstructionsUseCase = forgotPasswordViewModel.sendResetPasswordInstructionsUseCase
    // A BusinessException shows its own message, and any other failure is mapped by
    // ResultWrappers.toLoadState.
    sendResetPasswordInstructionsUseCase.sendResetPasswordInstructions(emailCommand = EmailCommands.EmailCommand.Email(email = email))
        .fold(
            onSuccess = { forgotPasswordViewModel.mutableResult.value = LoadState.Success(data = Unit) },
            onFailure = {
                forgotPasswordViewModel.mutableResult.value = when (it) {
                    is BusinessException -> LoadState.Failure(errorViewType = ErrorViewType.WithMessageErrorType(errorMessage = it.message))
                    else -> ResultWrappers.toLoadState(exception = it)
                }
            }
        )
}

/**
 * The send button's coroutine: asks for the reset instructions and, once they are sent, marks
 * them sent, which takes the user back to the login screen.
 */
internal class ResetPasswordCoroutine(
    private val forgotPasswordViewModel: ForgotPasswordViewModel,
    private val email: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sendResetPassword(forgotPasswordViewModel, email)
        // Reads back the state that sendResetPassword just wrote. On any failure, mutableSent
        // keeps whatever value it had.
        if (forgotPasswordViewModel.mutableResult.value is LoadState.Success) {
            forgotPasswordViewModel.mutableSent.value = true
        }
    }
}
