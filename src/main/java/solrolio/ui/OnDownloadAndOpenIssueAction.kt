/*
 * Asks the newspaper repository to download an issue and turns the result into view-model state.
 * Started logs a reader download, AlreadyDownloaded emits the newspaper as an Event, and
 * InProgress does nothing. Denied is routed by reason to the sheet, navigation or error state. Any
 * failure other than cancellation becomes a generic error Event.
 */
package solrolio.ui

import app.config.DownloadResult
import app.config.Newspaper
import app.config.DownloadDenyReason
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import lambdas.Event
import nl.selsaren.pubble.core_ui.error.ErrorViewType
import nl.selsaren.pubble.solrolio.ui.NewspaperSheetState
import nl.selsaren.pubble.solrolio.ui.SolroLioViewModel
import java.util.concurrent.CancellationException
import app.actions.IssueCommands

internal suspend fun SolroLioViewModel.onDownloadAndOpenIssue(
    issue: Newspaper,
    wifiOnly: Boolean
) {

    // wifiOnly is handed to the command unchanged as isMeteringIgnored.
    newspaperRepository(
        IssueCommands.IssueCommand.Issue(newspaper = issue, isMeteringIgnored = wifiOnly)
    ).onSuccess { action ->
        when (action) {
            is DownloadResult.InProgress -> Unit

            is DownloadResult.Started -> {
                // Logging runs in its own viewModelScope coroutine, so this function returns
                // without waiting for the analytics call.
                viewModelScope.launch {
                    logReaderDownload(issue)
                }
            }

            is DownloadResult.AlreadyDownloaded -> {
                // The newspaper carried by the result is emitted, not the issue that was
                // requested.
                mutableNewspapers.value = Event(value = action.newspaper)
            }

            is DownloadResult.Denied -> rejectedDownload(action = action)
        }
    }.onFailure { error ->
        // Cancellation is not reported as an error.
        if (error !is CancellationException) {
            mutableErrors.value = Event(value = ErrorViewType.GenericErrorType)
        }
    }

}

/**
 * Maps each deny reason to exactly one UI outcome: the sheet, a navigation Event or the error
 * Event.
 */
private fun SolroLioViewModel.rejectedDownload(action: DownloadResult.Denied) {
    when (action.reason) {
        DownloadDenyReason.Metering -> {
            // Only Metering opens the sheet for that newspaper. The three subscription reasons
            // navigate with the reason itself, and DownloadFailed shows the generic error.
            mutableSheet.value = NewspaperSheetState.Show(newspaper = action.newspaper)
        }

        DownloadDenyReason.Unsubscribed -> {
            mutableNavigation.value = Event(value = action.reason)
        }

        DownloadDenyReason.SubscriptionExpired -> {
            mutableNavigation.value = Event(value = action.reason)
        }

        DownloadDenyReason.MeteredExhausted -> {
            mutableNavigation.value = Event(value = action.reason)
        }

        DownloadDenyReason.Unknown -> {
            // Unknown shows the same generic error as a failed repository call.
            mutableErrors.value = Event(value = ErrorViewType.GenericErrorType)
        }
    }
}
