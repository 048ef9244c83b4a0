package usecase

import app.actions.PreferenceSettingActions as PersistMeteringPreferenceUseCase
import app.actions.PreferenceSettingActions.PreferenceSettingAction.SetPreference
import app.data2.SettingsRepository

class PersistMeteringPreference(
    private val newspaperRepository: SettingsRepository
) : PersistMeteringPreferenceUseCase {

    /**
     * Exceptions from setBoolean are returned as Result.failure rather than thrown.
     */
    override suspend operator fun invoke(action: SetPreference): Result<Unit> = runCatching {
        newspaperRepository.setBoolean(action.isEnabled)
    }
}
