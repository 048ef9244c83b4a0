/*
 * Enables the metering preference, then toggles the issue's download with no preview. It is
 * exposed both as an extension and through an action object whose invoke forwards to it.
 */
package solrolio.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.config.Newspaper
import nl.selsaren.pubble.solrolio.ui.SolroLioViewModel
import app.actions.PreferenceSettingActions as SetMeteringPreferenceUseCase

internal suspend fun SolroLioViewModel.updateMeteringPreferenceAndDownload(
    issue: Newspaper
) {

    val actionId = SetMeteringPreferenceUseCase.PreferenceSettingAction.SetPreference(isEnabled = true)

    // This call is awaited, so the download toggle starts only after the preference call
    // completes; if it throws, no download is toggled.
    categoryRepository(actionId)

    toggleDownload(newspaper = issue, showPreview = false)

}

internal class UpdateMeteringAction(
    private val viewModel: SolroLioViewModel,
    private val issue: Newspaper,
    private val continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateMeteringPreferenceAndDownload(issue)
    }
}
