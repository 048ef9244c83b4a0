/*
 * Declares a suspending execute that sets the chosen Region as the region preference, reporting
 * failure through Result.
 */
package app.actions

import app.config.Region

interface RegionPreferenceCommands {
    suspend fun execute(command: RegionPreferenceCommand.SetRegionPreference): Result<Unit>

    sealed class RegionPreferenceCommand {
        data class SetRegionPreference(val region: Region) : RegionPreferenceCommand()
    }
}
