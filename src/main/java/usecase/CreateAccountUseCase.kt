package usecase

import app.actions.UserInfoCommands
import app.data2.SubscriptionApi

class CreateAccountUseCase(private val authRepository: SubscriptionApi) : UserInfoCommands {
    override suspend fun invoke(command: UserInfoCommands.UserInfoCommand.UserInfo): Result<Unit> {
        // Only command.email is passed on; the repository's Result is returned unchanged.
        return authRepository.createAccount(email = command.email)
    }
}
