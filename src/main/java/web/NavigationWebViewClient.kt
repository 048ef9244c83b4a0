/*
 * Routes WebView page events to optional callbacks and decides where followed links open.
 * Main-frame network and HTTP errors are recorded in errorCodes and reported. onPageFinished
 * reports success only when that load recorded none and progress reached the threshold, then
 * clears the list for the next load. Web links open in a custom tab, other schemes go to the
 * system, and main-frame redirects stay in the WebView.
 */
package web

import app.extensions.UiUtils
import app.extensions.isWebUrl
import app.logging.Logger
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class NavigationWebViewClient(
    private val externalUrl: ((Uri) -> Unit)? = null,
    private val onPageFinished: ((String?) -> Unit)?,
    private val onReceivedError: ((WebResourceRequest, WebResourceError) -> Unit)?,
    private val onReceivedHttpError: ((WebResourceRequest, WebResourceResponse) -> Unit)?,
    private val progressThreshold: Int = 0
) : WebViewClient() {

    /**
     * A client for a page shown on its own: [onPageLoadedListener] once the page has loaded,
     * [onResultListener] with a link the page leads out to, [onWebViewErrorListener] with a failed
     * main-frame load.
     */
    constructor(
        onPageLoadedListener: () -> Unit,
        onResultListener: (String) -> Unit,
        onWebViewErrorListener: (Throwable) -> Unit,
    ) : this(
        externalUrl = { onResultListener(it.toString()) },
        onPageFinished = { onPageLoadedListener() },
        onReceivedError = { request, error -> onWebViewErrorListener(IllegalStateException("${error.errorCode} ${error.description} (${request.url})")) },
        onReceivedHttpError = { request, response -> onWebViewErrorListener(IllegalStateException("HTTP ${response.statusCode} (${request.url})")) },
    )

    private val handleExternalLinks = true

    // Status and error codes of failed main-frame loads
    internal val errorCodes = ArrayList<Int>()

    override fun onPageFinished(view: WebView, url: String?) {

        // With the default threshold of 0, any progress passes, so only a recorded error
        // suppresses the callback; with a threshold of 100, progress 80 also suppresses it.
        if (errorCodes.isEmpty() && view.progress >= progressThreshold) {
            onPageFinished?.invoke(url)
        }
        // The errors belonged to this load; the next load, a reload too, starts with none
        errorCodes.clear()
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Subresource errors, such as those from images or scripts, are ignored, so they neither
        // block onPageFinished nor reach the callback.
        if (request.isForMainFrame) {
            errorCodes += error.errorCode
            onReceivedError?.invoke(request, error)
        }
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, error: WebResourceResponse) {
        if (request.isForMainFrame) {
            Logger.logMessage("onReceivedHttpError: (${error.statusCode}): ${error.reasonPhrase}, data=${error.data}, url=${request.url}")
            errorCodes += error.statusCode
            onReceivedHttpError?.invoke(request, error)
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        Logger.logMessage("onReceivedSslError: ${error.primaryError}, for url: ${error.url}")
        // The default handling is kept, which cancels the load; the error is only logged first.
        super.onReceivedSslError(view, handler, error)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Main-frame redirects are left to the WebView itself
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && request.isRedirect && request.isForMainFrame) {
            return false
        }

        if (handleExternalLinks && request.url.isWebUrl()) {
            externalUrl?.invoke(request.url)
            // Returning true stops the WebView from loading the web URL itself; the callback hears
            // of it before the tab opens.
            UiUtils.openInCustomTab(view.context, request.url)
            return true
        }

        return try {
            // Non-web schemes go to whichever app handles them; if none can, the exception is
            // logged and false lets the WebView try the URL itself.
            view.context.startActivity(Intent(Intent.ACTION_VIEW, request.url))
            true
        } catch (e: Exception) {
            Logger.logException(e)
            false
        }
    }
}
