/*
 * Deletes the user's account by handing the request to the repository and returning its Result
 * unchanged; the Params overload runs the same deletion.
 */
package usecase

import app.actions.DeleteAccountCommands
import app.data2.SubscriptionApi

class DeleteAccountUseCase(private val authRepository: SubscriptionApi) : DeleteAccountCommands {
    override suspend fun invoke(): Result<Unit> {
        return authRepository.deleteAccount()
    }

    /** The same deletion, asked with its (empty) parameters. */
    suspend operator fun invoke(params: Params): Result<Unit> = invoke()

    sealed class Params {
        object None : Params()
    }
}
