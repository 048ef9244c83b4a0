/*
 * Declares a suspending call that resolves a redirect URL string into a NavigationTarget, wrapped
 * in Result.
 */
package app.actions

import app.config.NavigationTarget

interface RedirectCommands {
    suspend fun resolveRedirect(command: RedirectCommand.ProcessRedirectUrl): Result<NavigationTarget>

    sealed class RedirectCommand {
        data class ProcessRedirectUrl(val redirectUrl: String) : RedirectCommand()
    }
}
