package usecase

import app.actions.UserInfoCommands
import app.data2.SubscriptionApi

class CreateAccountUseCase(private val authRepository: SubscriptionApi) : UserInfoCommands {
    override suspend fun invoke(command: UserInfoCommands.UserInfoCommand.UserInfo): Result<Unit> {
        // Only command.email is passed on; the repository's Result is returned unchanged.
        return authRepository.createAccount(email = command.email)
    }

    /** Creates the account that the user info names. */
    suspend fun createAccount(userInfo: UserInfo): Result<Unit> = when (userInfo) {
        is UserInfo.Email -> invoke(UserInfoCommands.UserInfoCommand.UserInfo(email = userInfo.emailAddress))
    }

    /** What a new account is created from: the user's e-mail address. */
    sealed class UserInfo {
        data class Email(val emailAddress: String) : UserInfo()
    }
}
