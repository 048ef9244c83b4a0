/*
 * Declares a suspending execute that persists one Keyword and reports success or failure through
 * Result.
 */
package app.actions

import app.config.Keyword

interface PersistCommands {
    suspend fun execute(command: PersistCommand.Persist): Result<Unit>

    sealed class PersistCommand {
        data class Persist(val keyword: Keyword) : PersistCommand()
    }
}
