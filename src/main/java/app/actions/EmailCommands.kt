/*
 * Declares a suspending request for password-reset instructions sent to one email address.
 */
package app.actions

interface EmailCommands {
    suspend fun sendResetPasswordInstructions(emailCommand: EmailCommand.Email): Result<Unit>

    sealed class EmailCommand {
        data class Email(val email: String) : EmailCommand()
    }
}
