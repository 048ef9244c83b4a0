/*
 * Declares a parameterless suspending refresh that reports success or failure through Result.
 */
package app.actions

interface RefreshCommands {
    suspend fun refresh(): Result<Unit>

    sealed class RefreshCommand {
        data object Refresh : RefreshCommand()
    }
}
