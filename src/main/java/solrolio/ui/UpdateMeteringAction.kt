package solrolio.ui

import app.config.Newspaper
import nl.selsaren.pubble.solrolio.ui.SolroLioViewModel
import app.actions.PreferenceSettingActions as SetMeteringPreferenceUseCase

internal suspend fun SolroLioViewModel.updateMeteringPreferenceAndDownload(
    issue: Newspaper
) {

    val actionId = SetMeteringPreferenceUseCase.PreferenceSettingAction.SetPreference(isEnabled = true)

    // The preference is set before the download, and its result is not checked. The download then
    // runs over any network.
    categoryRepository(actionId)

    toggleDownload(newspaper = issue, showPreview = false)

}
