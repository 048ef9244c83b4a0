package solrolio.ui

import app.config.Newspaper
import nl.selsaren.pubble.solrolio.ui.SolroLioViewModel
import usecase2.SetMeteringPreferenceUseCase

internal suspend fun SolroLioViewModel.updateMeteringPreferenceAndDownload(
    issue: Newspaper
) {

    val actionId = SetMeteringPreferenceUseCase.PreferenceCommand.SetPreference(checked = true)

    // The preference is set before the download, and its result is not checked. The download then
    // runs over any network.
    setMeteringPreferenceUseCase(actionId = actionId)

    toggleDownload(issue = issue, downloadViaWifiOnly = false)

}
