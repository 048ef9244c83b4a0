/*
 * Loads the AppConfiguration from the source picked by the Local or Remote command and returns it
 * inside Result.
 */
package app.actions

import app.config.AppConfiguration

interface SourceCommands {
    suspend operator fun invoke(params: SourceCommand): Result<AppConfiguration>

    sealed class SourceCommand {
        data object Local : SourceCommand()
        data object Remote : SourceCommand()
    }
}
