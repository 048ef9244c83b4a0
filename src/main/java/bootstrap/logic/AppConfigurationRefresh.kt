package bootstrap.logic

import app.actions.SourceCommands.SourceCommand
import app.config.AppConfiguration
import nl.selsaren.pubble.domain.exceptions.NoMenuItemsFoundException
import usecase.GetAppConfiguration

/**
 * Fetches the app configuration from the server (v1/Configuration) for the bootstrap screen. A
 * configuration without items in its "bottom" menu fails like a failed fetch, since the main
 * screen can't be shown without its bottom menu; on failure [emitEventTypeFailure] runs before the
 * failed result is returned.
 */
suspend fun refreshAppConfiguration(
    appConfigurationUseCase: GetAppConfiguration,
    emitEventTypeFailure: () -> Unit,
): Result<AppConfiguration> {
    val result = appConfigurationUseCase(SourceCommand.Remote).mapCatching { config ->
        val bottom = config.menuConfiguration.menus.firstOrNull { it.name.equals("bottom", ignoreCase = true) }
        if (bottom?.items.isNullOrEmpty()) {
            throw NoMenuItemsFoundException("bottom")
        }
        config
    }
    result.onFailure { emitEventTypeFailure() }
    return result
}
