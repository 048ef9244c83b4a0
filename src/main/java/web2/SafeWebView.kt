/*
 * WebView whose content is loaded only through render, which takes a Resource holding either a URL
 * with optional headers or HTML with a base URL. The four public load overrides throw, so no
 * caller can load content directly. Render reaches WebView's loading through super instead. The
 * last rendered resource is stored as a view tag so that repeat renders can be skipped.
 */
package web2

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import resource.Resource

@SuppressLint("SetJavaScriptEnabled")
open class SafeWebView(context: Context, attributeSet: AttributeSet?) : WebView(context, attributeSet) {

    fun render(resource: Resource) {
        // The check uses equals, so rendering a resource equal to the current one leaves the page
        // as it is.
        if (getTag(R.id.resource) == resource) return

        when (resource) {
            is Resource.Url ->
                if (resource.additionalHttpHeaders != null) super.loadUrl(resource.url, resource.additionalHttpHeaders.toMap())
                else super.loadUrl(resource.url)

            is Resource.Html ->
                super.loadDataWithBaseURL(resource.baseUrl, resource.data, resource.mimeType, resource.encoding, resource.historyUrl)
        }

        setTag(R.id.resource, resource)
    }

    final override fun loadData(data: String, mimeType: String?, encoding: String?) =
        throw UnsupportedOperationException("Call loadData()")

    final override fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String?, encoding: String?, historyUrl: String?) =
        throw UnsupportedOperationException("Call loadData()")

    final override fun loadUrl(url: String) =
        throw UnsupportedOperationException("Call loadData()")

    final override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) =
        throw UnsupportedOperationException("Call loadData()")
}
