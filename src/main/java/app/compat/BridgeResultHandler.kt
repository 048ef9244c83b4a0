/*
 * Applies an ad request's result to the bridge web view, then reports it to the optional listener.
 * Success stores the response on the view, and failure blanks the page and collapses the view.
 */
package app.compat

import ads2.AdResponse
import androidx.core.view.isVisible
import callback.AdLoadListener
import nl.selsaren.optoutadvertising.sdk.webview.OptOutBridgeWebView

internal class BridgeResultHandler(
    private val webView: OptOutBridgeWebView,
    private val resultCallback: AdLoadListener?
) : (Result<AdResponse>) -> Unit {
    override fun invoke(result: Result<AdResponse>) {
        result.onSuccess { adResponse ->
            webView.sizeInfo = adResponse
            // The ad HTML is loaded only once the page has finished loading; before that, the
            // response is kept only in sizeInfo.
            if (webView.pageLoaded.get()) {
                val ad = adResponse.ad
                val optOutEnabled = adResponse.optOutExt.enabled
                webView.loadAdHtml(adResponse.width, adResponse.height, ad, optOutEnabled)
            }
            resultCallback?.onAdLoaded(adResponse)
        }

        result.onFailure { exception ->
            webView.loadUrl("about:blank")
            // The parent is shrunk to one pixel square rather than zero, and only when it exists
            // and has layout params.
            webView.parentAdView?.layoutParams?.height = 1
            webView.parentAdView?.layoutParams?.width = 1
            webView.isVisible = false
            resultCallback?.onAdFailed(exception)
        }
    }
}
