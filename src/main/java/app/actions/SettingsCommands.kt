/*
 * Emits ComponentMetaSettings as a Flow through ActionHandler for the single GetSettings command.
 */
package app.actions

import app.config.ComponentMetaSettings

interface SettingsCommands : ActionHandler<SettingsCommands.SettingsCommand, ComponentMetaSettings> {
    sealed class SettingsCommand {
        data object GetSettings : SettingsCommand()
    }
}
