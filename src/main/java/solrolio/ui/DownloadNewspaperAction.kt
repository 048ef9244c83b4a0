package solrolio.ui

import app.config.Newspaper
import kotlinx.coroutines.CoroutineScope
import nl.selsaren.pubble.solrolio.ui.SolroLioViewModel
import kotlin.coroutines.Continuation

/**
 * The download job of one newspaper: asks for the download and routes its outcome.
 */
internal class DownloadNewspaperAction(
    private val viewModel: SolroLioViewModel,
    private val newspaper: Newspaper,
    private val wifiOnly: Boolean,
    private val continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onDownloadAndOpenIssue(newspaper, wifiOnly)
    }
}
