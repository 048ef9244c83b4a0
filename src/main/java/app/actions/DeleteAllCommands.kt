/*
 * Declares a parameterless suspending delete-all call whose Result carries a Boolean outcome.
 */
package app.actions

interface DeleteAllCommands {
    suspend operator fun invoke(): Result<Boolean>

    sealed class DeleteAllCommand {
        data object DeleteAll : DeleteAllCommand()
    }
}
