/*
 * Declares a suspending call that takes a user's email address and reports success or failure
 * through Result.
 */
package app.actions

interface UserInfoCommands {
    suspend operator fun invoke(command: UserInfoCommand.UserInfo): Result<Unit>

    sealed class UserInfoCommand {
        data class UserInfo(val email: String) : UserInfoCommand()
    }
}
