package app.actions

import app.config.Region

interface RegionPreferenceCommands {
    /**
     * Sealed, so a `when` over these commands can be exhaustive without an else branch.
     */
    sealed class RegionPreferenceCommand {
        data class SetPreference(val region: Region) : RegionPreferenceCommand()
    }
}
