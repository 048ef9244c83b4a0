/*
 * Sends the selected issue ids to the repository as an Issues command, then leaves selection mode;
 * it does nothing while selection mode is off.
 */
package app.downloads

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import nl.selsaren.pubble.solrolio.ui.downloads.DownloadsOverviewViewModel
import app.actions.IssuesCommands

class DeleteSelectedIssuesAction(
    private val viewModel: DownloadsOverviewViewModel,
    private val continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.selectionMode.value == false) return
        // Takes only the current selection, suspending until the flow emits once.
        val selected = viewModel.selectedIds.first()
        // The work runs in the view model's scope, so invoke returns before the repository call
        // finishes.
        viewModel.viewModelScope.launch {
            viewModel.repository(IssuesCommands.IssuesCommand.Issues(selected))
            viewModel.setSelectionMode(false)
        }
    }
}
