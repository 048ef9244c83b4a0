/*
 * Sets a Boolean preference, and invoke accepts only the SetPreference case, not the sealed parent
 * type.
 */
package app.actions

interface PreferenceSettingActions {
    suspend operator fun invoke(action: PreferenceSettingAction.SetPreference): Result<Unit>

    sealed class PreferenceSettingAction {
        data class SetPreference(val isEnabled: Boolean) : PreferenceSettingAction()
    }
}
