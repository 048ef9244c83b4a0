/*
 * Creates a web view for a resource through the supplied SafeWebView factory and casts the result
 * to DefaultWebView for the caller.
 */
package nl.selsaren.newspaperreader.ui.reader

import resource.Resource
import web2.DefaultWebView
import web2.ViewFactory
import web2.SafeWebView

class ReaderRequestHandler(private val host: ViewFactory<SafeWebView>) : (Resource) -> DefaultWebView {
    override fun invoke(newspaperData: Resource): DefaultWebView {
        val webView = host.create(newspaperData)
        return webView as DefaultWebView
    }
}
