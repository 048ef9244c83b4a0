/*
 * Declares a parameterless suspending call that deletes the account, reporting failure through
 * Result.
 */
package app.actions

interface DeleteAccountCommands {
    suspend operator fun invoke(): Result<Unit>

    sealed class DeleteAccountCommand {
        data object DeleteAccount : DeleteAccountCommand()
    }
}
