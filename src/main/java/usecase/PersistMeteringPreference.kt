/*
 * Stores the metering on/off flag in the settings store and returns any thrown exception as a
 * failed Result; a second entry point takes Params.Update instead.
 */
package usecase

import app.actions.PreferenceSettingActions as PersistMeteringPreferenceUseCase
import app.actions.PreferenceSettingActions.PreferenceSettingAction.SetPreference
import app.data2.SettingsRepository

class PersistMeteringPreference(
    private val newspaperRepository: SettingsRepository
) : PersistMeteringPreferenceUseCase {

    override suspend operator fun invoke(action: SetPreference): Result<Unit> = runCatching {
        newspaperRepository.setBoolean(action.isEnabled)
    }

    /** The form UpdateMeteringWarningContinuation calls. */
    sealed class Params {
        data class Update(val enabled: Boolean) : Params()
    }

    /**
     * Wraps the flag in SetPreference so both entry points share one write path.
     */
    suspend operator fun invoke(params: Params.Update): Result<Unit> = invoke(SetPreference(params.enabled))
}
