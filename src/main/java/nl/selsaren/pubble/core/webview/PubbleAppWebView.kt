/*
 * Confines this WebView to one way of loading: loadUrl with a headers map. That call needs client
 * to be assigned first, and it empties client.errorCodes before each load. The data loaders and
 * the plain loadUrl(url) throw IllegalStateException through error().
 */
package nl.selsaren.pubble.core.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import web.NavigationWebViewClient

class PubbleAppWebView(context: Context, attributeSet: AttributeSet): WebView(context, attributeSet) {
    /**
     * Must be assigned before loadUrl with headers is called. The isInitialized check there turns
     * a missing assignment into an IllegalStateException with a message, instead of an
     * UninitializedPropertyAccessException.
     */
    internal lateinit var client: NavigationWebViewClient

    override fun loadData(data: String, mimeType: String?, encoding: String?) {
        error("You must call loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>)")
    }

    override fun loadDataWithBaseURL(
        baseUrl: String?,
        data: String,
        mimeType: String?,
        encoding: String?,
        historyUrl: String?
    ) {
        error("You must call loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>)")
    }

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        if (this::client.isInitialized) {
            // Codes left in errorCodes from an earlier load are dropped before the new load
            // starts.
            client.errorCodes.clear()
            super.loadUrl(url, additionalHttpHeaders)
        } else {
            throw IllegalStateException("PubbleAppWebViewClient is null. Did you forget to call applyWebViewClient?")
        }
    }

    override fun loadUrl(url: String) {
        error("You must call loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>)")
    }
}
