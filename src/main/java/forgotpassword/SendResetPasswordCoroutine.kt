package forgotpassword

import app.extensions.ResultWrappers
import uistate.LoadState
import nl.selsaren.pubble.account.ui.forgotpassword.ForgotPasswordViewModel
import nl.selsaren.pubble.core_ui.error.ErrorViewType
import nl.selsaren.pubble.domain.exceptions.BusinessException
import usecase.SendResetPasswordInstructionsUseCase

internal suspend fun sendResetPassword(forgotPasswordViewModel: ForgotPasswordViewModel, email: String) {
    val sendResetPasswordInstructionsUseCase = forgotPasswordViewModel.sendResetPasswordInstructionsUseCase
    // Every outcome ends up in mutableResult, whether it succeeds or fails.
    sendResetPasswordInstructionsUseCase.sendResetPasswordInstructions(emailCommand = SendResetPasswordInstructionsUseCase.EmailCommand.Email(email = email))
        .fold(
            onSuccess = { forgotPasswordViewModel.mutableResult.value = LoadState.Success(data = Unit) },
            onFailure = {
                forgotPasswordViewModel.mutableResult.value = when (it) {
                    is BusinessException -> LoadState.Failure(viewType = ErrorViewType.WithMessageErrorType(messageId = it.message))
                    else -> ResultWrappers.toLoadState(exception = it)
                }
            }
        )
}
