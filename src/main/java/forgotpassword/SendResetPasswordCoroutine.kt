package forgotpassword

import app.extensions.ResultWrappers
import uistate.LoadState
import nl.selsaren.pubble.account.ui.forgotpassword.ForgotPasswordViewModel
import nl.selsaren.pubble.core_ui.error.ErrorViewType
import nl.selsaren.pubble.domain.exceptions.BusinessException
import app.actions.EmailCommands

internal suspend fun sendResetPassword(forgotPasswordViewModel: ForgotPasswordViewModel, email: String) {
    val sendResetPasswordInstructionsUseCase = forgotPasswordViewModel.sendResetPasswordInstructionsUseCase
    // Every outcome ends up in mutableResult, whether it succeeds or fails.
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
