package solrolio.ui

import app.config.DownloadOutcome
import app.config.Newspaper
import app.config.RejectReason
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import lambdas.Event
import nl.selsaren.pubble.core_ui.error.ErrorViewType
import nl.selsaren.pubble.solrolio.ui.NewspaperSheetState
import nl.selsaren.pubble.solrolio.ui.SolroLioViewModel
import java.util.concurrent.CancellationException
import usecase.DownloadIssue

internal suspend fun SolroLioViewModel.onDownloadAndOpenIssue(
    issue: Newspaper,
    wifiOnly: Boolean
) {

    // Unchanged leaves the UI as it is. Only Downloaded logs, and only Updated publishes the
    // newspaper.
    newspaperRepository(
        criterion = DownloadIssue.IssueCommand.Issue(issue = issue, wifiOnly = wifiOnly)
    ).onSuccess { action ->
        when (action) {
            is DownloadOutcome.Unchanged -> Unit

            is DownloadOutcome.Downloaded -> {
                // Runs as a separate coroutine on viewModelScope, so this function does not wait
                // for logging, and the log call is cancelled along with the ViewModel.
                viewModelScope.launch {
                    logReaderDownload(issue)
                }
            }

            is DownloadOutcome.Updated -> {
                mutableNewspapers.value = Event(value = action.newspaper)
            }

            is DownloadOutcome.Rejected -> rejectedDownload(action = action)
        }
    }.onFailure { error ->
        // Cancellation is not reported as an error.
        if (error !is CancellationException) {
            // Every other failure maps to the generic error, and the cause is dropped.
            mutableErrors.value = Event(value = ErrorViewType.GenericErrorType)
        }
    }

}

private fun SolroLioViewModel.rejectedDownload(action: DownloadOutcome.Rejected) {
    when (action.reason) {
        RejectReason.Unpurchased -> {
            // Only Unpurchased opens the sheet for that newspaper. The three subscription reasons
            // navigate with the reason itself, and DownloadFailed shows the generic error.
            mutableSheet.value = NewspaperSheetState.ShowSheet(newspaper = action.newspaper)
        }

        RejectReason.Unsubscribed -> {
            mutableNavigation.value = Event(value = action.reason)
        }

        RejectReason.SubscriptionExpired -> {
            mutableNavigation.value = Event(value = action.reason)
        }

        RejectReason.MeteredExhausted -> {
            mutableNavigation.value = Event(value = action.reason)
        }

        RejectReason.DownloadFailed -> {
            mutableErrors.value = Event(value = ErrorViewType.GenericErrorType)
        }
    }
}
