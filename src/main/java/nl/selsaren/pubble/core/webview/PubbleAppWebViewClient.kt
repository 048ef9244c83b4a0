package nl.selsaren.pubble.core.webview

import nl.selsaren.pubble.core_ui.error.ErrorViewType
import uistate.LoadState
import web.NavigationWebViewClient

/**
 * The client of an article's web view: reports the page's load state to [onPageStateChanged]
 * (success when the page has finished without a main-frame error, the generic error otherwise) and
 * keeps the article's share, save and delete actions for the screen that shows the page.
 */
class PubbleAppWebViewClient(
    private val onPageStateChanged: (LoadState<Unit>) -> Unit,
    val onShare: () -> Unit,
    val onSave: () -> Unit,
    val onDelete: () -> Unit,
) {
    /**
     * The navigation client that the web view loads its pages through.
     */
    val navigationClient = NavigationWebViewClient(
        onPageFinished = { onPageStateChanged(LoadState.Success(Unit)) },
        onReceivedError = { _, _ -> onPageStateChanged(LoadState.Failure(ErrorViewType.GenericErrorType)) },
        onReceivedHttpError = { _, _ -> onPageStateChanged(LoadState.Failure(ErrorViewType.GenericErrorType)) },
    )

    /**
     * A new page starts loading.
     */
    fun onPageStarted() = onPageStateChanged(LoadState.Loading())
}
