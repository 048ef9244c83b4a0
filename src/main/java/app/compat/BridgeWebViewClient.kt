package app.compat

import V.b_2
import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import v2.c_2
import w2.i_2

internal class BridgeWebViewClient(
    context: Context,
    private val onPageFinished: () -> Unit,
    private val onUrlOverride: (String) -> Unit,
    private val onPageStarted: () -> Unit
) : WebViewClient() {
    val interceptor: c_2

    init {
        // Registers one handler under the "/assets/" path prefix.
        val assetsPathHandler = c_2.a_2()
        val assetHelper = i_2()
        assetHelper.a = context
        assetsPathHandler.a = assetHelper
        val handlers = ArrayList<b_2<String, c_2.b_2>>()
        handlers.add(b_2("/assets/", assetsPathHandler))
        val matchers = ArrayList<c_2.c_3>()
        // One matcher is built for each (prefix, handler) pair.
        for (handler in handlers) {
            matchers.add(c_2.c_3(handler.a, handler.b))
        }
        interceptor = c_2(matchers)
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
        // A null result lets the WebView load the request itself.
        var response: WebResourceResponse? = null

        val uri = request.getUrl()

        for (reg in interceptor.a) {
            var handler: c_2.b_2? = null
            // Schemes other than http or https never match. Plain http matches only when reg.a is
            // true.
            if ((!("http" == uri.getScheme()) || reg.a) && ("http" == uri.getScheme() || "https" == uri.getScheme())) {
                // The authority must equal reg.b exactly, and the path must start with the prefix.
                if (uri.getAuthority().equals(reg.b) && uri.getPath()
                        .startsWith(reg.c)
                ) {
                    handler = reg.d
                }
            }
            if (handler != null) {
                // The prefix is stripped before lookup, so "/assets/js/app.js" becomes
                // "js/app.js".
                response =
                    handler.a(uri.getPath().replaceFirst(reg.c.toRegex(), ""))
                // The first matching registration wins.
                break
            }
        }
        // This checks the full URL text, so any handled URL ending in "js" is served as
        // JavaScript.
        if (request.getUrl().toString().endsWith("js") && response != null) {
            response.setMimeType("text/javascript")
        }

        return response
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Every navigation goes to the callback. Returning true keeps the WebView from loading it.
        onUrlOverride(request.getUrl().toString())
        return true
    }
}
