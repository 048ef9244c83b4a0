/*
 * A web view client that serves bundled app assets locally and passes page lifecycle events and
 * link navigation to the callbacks it is given. Requests under the /assets/ path are answered from
 * the app's assets, with JavaScript files given a JavaScript MIME type. Any other request gets a
 * null response, so the web view loads it normally.
 */
package app.compat

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebViewAssetLoader

internal class BridgeWebViewClient(
    context: Context,
    private val onPageFinished: () -> Unit,
    private val onUrlOverride: (String) -> Unit,
    private val onPageStarted: () -> Unit
) : WebViewClient() {
    val interceptor: WebViewAssetLoader

    init {
        val assetsPathHandler = WebViewAssetLoader.AssetsPathHandler(context)
        // Only the /assets/ prefix is registered, so every other path makes the loader return
        // null.
        interceptor = WebViewAssetLoader.Builder().addPathHandler("/assets/", assetsPathHandler).build()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageFinished.invoke()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageStarted.invoke()
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest
    ): WebResourceResponse? {
        var response: WebResourceResponse? = null

        val uri = request.getUrl()

        // The first path handler whose prefix matches serves the request, with the prefix
        // stripped, so "/assets/js/app.js" is looked up as "js/app.js".
        response = interceptor.shouldInterceptRequest(uri)
        // Any URL ending in js gets this MIME type, not only one ending in .js, replacing the type
        // the asset handler set.
        if (request.getUrl().toString().endsWith("js") && response != null) {
            response.setMimeType("text/javascript")
        }

        return response
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        onUrlOverride(request.getUrl().toString())
        // Returning true stops the web view from following any link itself, so the callback alone
        // decides what happens.
        return true
    }
}
