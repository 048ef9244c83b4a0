/*
 * Asks the subscription API to send password-reset instructions to the command's email and returns
 * the API's Result unchanged.
 */
package usecase

import app.actions.EmailCommands
import app.actions.EmailCommands.EmailCommand.Email
import app.data2.SubscriptionApi

internal class SendResetPasswordInstructionsUseCase(
    private val authRepository: SubscriptionApi
) : EmailCommands {
  override suspend fun sendResetPasswordInstructions(params: Email): Result<Unit> =
      authRepository.sendResetPasswordInstructions(email = params.email)
}
