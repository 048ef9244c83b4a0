/*
 * Emits AuthToken values as a Flow through ActionHandler for the single GetStatus command.
 */
package app.actions

import app.config.AuthToken

interface StatusCommands : ActionHandler<StatusCommands.StatusCommand, AuthToken> {
    sealed class StatusCommand {
        data object GetStatus : StatusCommand()
    }
}
